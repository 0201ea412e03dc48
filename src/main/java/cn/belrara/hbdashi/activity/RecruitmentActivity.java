/*
 * Builds a recruitment screen that pages through three recruitment list fragments under a header
 * showing a resume count. onCreate labels the header button by the IsCompany flag and asks the
 * server for the resume count. The two click targets send logged-out users to login and otherwise
 * branch on IsCompany. One branch queries whether the user has a resume, and the destination is
 * chosen when that reply arrives. onSuccess tells the count reply and the resume reply apart by
 * their bean type.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BasePagerActivity;
import cn.belrara.hbdashi.fragment.recruitment.RecruitmentListFragment1;
import cn.belrara.hbdashi.fragment.recruitment.RecruitmentListFragment2;
import cn.belrara.hbdashi.fragment.recruitment.RecruitmentListFragment3;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumecountBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyresumeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘
 */
public class RecruitmentActivity extends BasePagerActivity implements BaseView {
    @BindView(R.id.my_recruit)
    TextView myRecruit;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * getPagerAdapter passes this list to the adapter, so initFragmentList must have filled it
     * before then; its order also fixes the tab order the titles refer to.
     */
    private List<Fragment> list;
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only "1" gets the company label; every other value, the empty string included, gets the
        // personal label.
        if (Constant.IsCompany.equals("1")) {
            myRecruit.setText("我的招聘");
        } else {
            myRecruit.setText("我的简历");
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            }
        });
        // The count is requested only here, once per creation, so it is not refreshed when the
        // screen resumes.
        myPresenter.companyresumecount();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruitment1;
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        list.add(new RecruitmentListFragment1());
        list.add(new RecruitmentListFragment2());
        list.add(new RecruitmentListFragment3());
    }


    @Override
    protected String getContent() {
        return "招聘";
    }

    @OnClick({R.id.click_myresume, R.id.click_allresumes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_myresume:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    // Companies go straight to MyRecruitActivity, while others first ask the
                    // server whether a resume exists and are routed in onSuccess.
                    if (Constant.IsCompany.equals("1")) {
                        OpenUtil.openActivity(this, MyRecruitActivity.class);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", Constant.UserId);
                        myPresenter.usermyresume(map);
                    }
                }
                break;
            case R.id.click_allresumes:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    // This branch tests for "0" while the one above tests for "1", so a value that
                    // is neither is treated as non-company above but allowed through here.
                    if (Constant.IsCompany.equals("0")) {
                        ToolUtil.showTip("您不是企业用户，不可以查看简历");
                    } else {
                        OpenUtil.openActivity(this, ResumesListActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Titles follow the list order: positions 0 and 1 get their own titles, and any other
        // position, such as 2, falls through to the last title.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position) {
                    case 0:
                        return "猎聘";
                    case 1:
                        return "急聘";
                }
                return "普聘";
            }
        };
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof CompanyResumecountBean) {
            CompanyResumecountBean bean = (CompanyResumecountBean) result;
            if (bean.getCode().equals("200")) {
                // The count is shown with a fixed suffix, so a count of 12 displays as "12份简历"; a
                // non-200 code leaves the text unchanged.
                tv_count.setText(bean.getData().count + "份简历");
            }
        } else if (result instanceof UserMyresumeBean) {
            UserMyresumeBean bean = (UserMyresumeBean) result;
            if (bean.getCode().equals("200")) {
                // An isExist value of "0" opens MyResumeListActivity and any other value opens
                // MyResumeActivity; a non-200 code opens nothing and shows no message.
                if (bean.getData().isExist.equals("0")) {
                    OpenUtil.openActivity(this, MyResumeListActivity.class);
                } else {
                    OpenUtil.openActivity(this, MyResumeActivity.class);
                }
            }
        }
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call so Umeng analytics records when this screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
