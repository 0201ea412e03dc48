/*
 * Searches people nearby for the shared home search key within the current city and pages the
 * results into a PeopleNearbyAdapter list. setKey resets paging and calls initData, which sends
 * the request through MyPresenter. onSuccess then replaces or appends the rows, and onFailed hides
 * the spinner. Item clicks are accepted but do nothing.
 */
package cn.belrara.hbdashi.fragment.home_search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.PeopleNearbyAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.PeoplenearBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchFragment4 extends BaseRecyclerFragment implements BaseView {


    private String type;
    private MyPresenter myPresenter=new MyPresenter(this);
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;

    /**
     * A local copy of every loaded row, filled alongside the adapter in onSuccess.
     */
    private List<PeoplenearBean.DataBean> data=new ArrayList<>();

    public static HomeSearchFragment4 getInstance(String type) {
        HomeSearchFragment4 sf = new HomeSearchFragment4();
        sf.type = type;
        return sf;
    }

    @Override
    public int setLayoutId() {
        return R.layout.search_layout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // With an empty search key no request is sent.
        if(TextUtils.isEmpty(Constant.home_search_key)){
            return;
        }
        // Besides the key and page, the request carries the user id and the current CityId, so
        // results are limited to that city.
        Map<String,Object> body=new HashMap<>();
        body.put("uid",Constant.UserId);
        body.put("cityId",Constant.CityId);
        body.put("key",Constant.home_search_key);
        body.put("page",currentPage);
        myPresenter.peoplenearby(body);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new PeopleNearbyAdapter(getActivity());
    }






    @Override
    public void onSuccess(Object bean) {
        if (loadIcon != null) {
            loadIcon.setVisibility(View.GONE);
        }
        if (bean instanceof PeoplenearBean){
            PeoplenearBean mbean= (PeoplenearBean) bean;
            if (mbean.getCode().equals("200")) {
                // A refresh starts a new local list instead of clearing the old one, then hands
                // the reply's list to the adapter; a load-more appends the page to both.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data=new ArrayList<>();
                    data.addAll(mbean.getData());
                    // the adapter gets its own list so later pages are not added twice
                    mAdapter.setNewData(mbean.getData());
                } else {
                    data.addAll(mbean.getData());
                    mAdapter.addData(mbean.getData());
                }
                // currentPage advances only after a non-empty page; an empty page calls
                // loadMoreEnd to stop further loading.
                if (mbean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * A failed request hides the spinner and marks a load-more as failed.
     */
    @Override
    public void onFailed(String msg) {
        if (loadIcon != null) {
            loadIcon.setVisibility(View.GONE);
        }
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
    /**
     * Shows the spinner and restarts at page 1 in refresh mode; if the key is empty, initData
     * sends nothing.
     */
    public void setKey() {
        if(loadIcon!=null){
            loadIcon.setVisibility(View.VISIBLE);
        }
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
