/*
 * Shows industry news as a pager of three list fragments titled 热点, 推荐 and 省内. It fills in the
 * hooks of ButtonBasePagerActivity: layout, title text, tab titles, fragment list and adapter.
 * initFragmentList must run before getPagerAdapter, because the adapter is built from list, which
 * is null until then. Both title-bar extras, titleRight and iv_cart, are hidden, and Umeng
 * analytics is told of each resume and pause.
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

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.industrynews.IndustryNewsListFragment1;
import cn.belrara.hbdashi.fragment.industrynews.IndustryNewsListFragment2;
import cn.belrara.hbdashi.fragment.industrynews.IndustryNewsListFragment3;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Describe ：行业动态
 */

public class IndustryNewsActivity extends ButtonBasePagerActivity {

    /**
     * These fields are filled by the matching _ViewBinding class and are null after its unbind.
     */
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;


    @BindView(R.id.iv_cart)
    ImageView iv_cart;


    @Override
    protected String getContent() {
        // Hiding the right title button here means titleRight must already be bound whenever the
        // title is requested.
        titleRight.setVisibility(View.GONE);
        return "行业动态";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news;
    }




    /**
     * Null until initFragmentList runs. It is then handed to the adapter as its pages.
     */
    private List<Fragment> list;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so iv_cart must be bound by then or this line throws.
        iv_cart.setVisibility(View.GONE);
    }

    @Override
    protected String[] getmTitles() {
        // The order must match both the fragments added in initFragmentList and the page titles
        // returned by the adapter below.
        return new String[]{"热点", "推荐", "省内"};
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        list.add(new IndustryNewsListFragment1());
        list.add(new IndustryNewsListFragment2());
        list.add(new IndustryNewsListFragment3());

    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        BasePageFragmentAdapter adapter = new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position) {
                    case 0:
                        return "热点";
                    case 1:
                        return "推荐";
                    // default shares the branch with case 2, so any other position, such as 3 or
                    // -1, also yields 省内.
                    default:
                    case 2:
                        return "省内";
                }
            }
        };
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below, so Umeng sees each period this page is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
