/*
 * Shows technical-data categories as pager tabs. onCreate binds views and asks MyPresenter for the
 * classification list. onSuccess then stores the returned TypeBean data in tabs, runs initView
 * again and builds the drop-down popup that jumps between tabs. initFragmentList makes one
 * TechnicalFragment1 per tab id, and getPagerAdapter titles each page with the decoded name at the
 * same index, so list and tabs must stay index-aligned. The "position" extra picks the tab
 * selected once the data arrives.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BasePager02Activity;
import cn.belrara.hbdashi.fragment.technical.TechnicalFragment1;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.TechnicalPopwindow;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is the presenter's result type; onSuccess acts only on results that are TypeBean instances and
 * ignores anything else.
 */
public class TechnicalDataActivity<T> extends BasePager02Activity implements BaseView<T> {

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.click_zhankai)
    ImageView clickZhankai;
    @BindView(R.id.click_tab)
    LinearLayout clickTab;
    /**
     * Null until the first successful classification response, so the expand button does nothing
     * before then.
     */
    private TechnicalPopwindow popwindow;
    private List<Fragment> list;
    /**
     * Starts empty, so a fragment list or adapter built before the response has no pages; each
     * successful response replaces it as a whole.
     */
    private List<TypeBean.DataBean> tabs = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * Tab index the caller asks for through the "position" extra, default 0; it is applied only if
     * it is below the number of tabs returned.
     */
    private int homePosition = 0;

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Tab names arrive URL-encoded and are decoded for display; position must be a
                // valid index into tabs, which holds while list was built from the same tabs.
                return Uri.decode(tabs.get(position).getName());
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        // Reread on every initView call, including the call made from onSuccess, so it always
        // reflects the current intent.
        homePosition = getIntent().getIntExtra("position", 0);
        clickZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup anchored below the tab strip; the tap is ignored until the
                // data has loaded and the popup exists.
                if (popwindow != null) {
                    if (!popwindow.isShowing()) {
                        popwindow.showAsDropDown(clickTab);
                    } else {
                        popwindow.dismiss();
                    }
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TechnicalDataActivity.this, HomeSearchActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        // One fragment per tab, in tabs order, each created through getInstance with that tab's
        // id; an empty tabs gives an empty list.
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment1 = new TechnicalFragment1();
            fragment1 = TechnicalFragment1.getInstance(tabs.get(i).getId());
            list.add(fragment1);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_technical_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound view is touched, including in the presenter
        // callbacks.
        ButterKnife.bind(this);
        // Sent with no parameters; the reply comes back through onSuccess or onFailed.
        myPresenter.technicaldata_classification(new HashMap<String, Object>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T result) {
        if (result instanceof TypeBean) {
            TypeBean typeBean = (TypeBean) result;
            // The code is compared as the string "200"; any other code shows the server's message
            // as a toast instead.
            if (typeBean.getCode().equals("200")) {
                tabs = new ArrayList<>();
                // Old pages are cleared before the new tabs are installed and initView runs again.
                viewPager.removeAllViews();
                tabs = typeBean.getData();
                initView();
                // Example: position 3 with 5 tabs selects the fourth tab, while position 5 with 5
                // tabs leaves the default selection in place.
                if (homePosition < typeBean.getData().size()) {
                    viewPager.setCurrentItem(homePosition);
                }
                // The popup is built from the same data list as tabs, so the position it reports
                // maps straight to a pager index.
                popwindow = new TechnicalPopwindow(this, typeBean.getData(), new TechnicalPopwindow.onChooseListener() {
                    @Override
                    public void onSelect(int position) {
                        viewPager.setCurrentItem(position);
                    }
                });
            } else {
                ToastUtils.showLong(typeBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // The failure text from the presenter is shown to the user as it is.
        ToastUtils.showLong(error);
    }

    @Override
    protected String getContent() {
        // Title text handed to the base activity through getContent.
        return "技术资料";
    }
}
