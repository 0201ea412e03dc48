/*
 * Shows three pager tabs, one fragment each. Their titles come from a fixed position switch in the
 * adapter, and the screen title comes from getContent. Two header buttons open the publishing
 * screens directly through OpenUtil, with no login check, and nothing here waits for their
 * results.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BasePagerActivity;
import cn.belrara.hbdashi.fragment.myrelease.MyReleaseFragment1;
import cn.belrara.hbdashi.fragment.myrelease.MyReleaseFragment2;
import cn.belrara.hbdashi.fragment.myrelease.MyReleaseFragment3;
import cn.belrara.hbdashi.util.OpenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class MyReleaseListActivity extends BasePagerActivity {

    @BindView(R.id.iv_cart)
    ImageView iv_cart;

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;

    @BindView(R.id.titleContent)
    TextView titleContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_businesscooperation;
    }

    /**
     * Built by initFragmentList with a new instance per tab; getPagerAdapter reads it, so it is
     * null until that hook has run.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        list.add(new MyReleaseFragment1());
        list.add(new MyReleaseFragment2());
        list.add(new MyReleaseFragment3());
    }

    @OnClick({R.id.iv_cart,R.id.iv_cart1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                OpenUtil.openActivity(this,PurchasingActivity.class);
                break;
            case R.id.iv_cart1:
                OpenUtil.openActivity(this,ReleaseCooperationActivity.class);
                break;
        }
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Positions 0 and 1 have their own titles and every other position falls to the
                // default, which covers the third tab at position 2.
                switch (position) {
                    case 0:
                        return "已通过";
                    case 1:
                        return "审核中";
                    default:
                        return "未通过";
                }
            }
        };
    }

    @Override
    protected String getContent() {
        return "商务合作";
    }
}
