/*
 * Lists the companies the user follows, page by page, and opens the company info screen for a
 * tapped row. Each resume restarts at page 1 in refresh mode and calls initData, and MyPresenter
 * delivers the answer to onSuccess or onFailed. The data list holds the same rows as the adapter
 * so a click position resolves to a company id.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ConmanyInfoActivity;
import cn.belrara.hbdashi.adapter.CompanyListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationFragment extends BaseRecyclerFragment implements BaseView {
    private List<CompanyListBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    public static OrganizationFragment getInstance(String type) {
        OrganizationFragment newInstance = new OrganizationFragment();
        newInstance.type = type;
        return newInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every return to this fragment reloads from the first page and replaces the rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("page", currentPage);
        myPresenter.usermyfollowcompanylist(params);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyListAdapter();
    }

    /**
     * Only click_item is handled; it passes the tapped company's id to ConmanyInfoActivity.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_item:
                Intent intent = new Intent(getActivity(),ConmanyInfoActivity.class);
                intent.putExtra("id",data.get(position).id);
                startActivity(intent);
                break;
        }
    }

    /**
     * On a refresh the data field is pointed at a new empty list before the page is added, so rows
     * from earlier loads are dropped; otherwise the page is appended to both the list and the
     * adapter. A page with rows advances currentPage, e.g. page 3 with rows means page 4 is
     * requested next, and an empty page ends load-more. Responses with another code are ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof CompanyListBean) {
            CompanyListBean bean = (CompanyListBean) o;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                if (bean.getData().size() > 0) {
                    currentPage += 1;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * A failure while refreshing leaves the list untouched; only a load-more failure is reported
     * to the adapter.
     */
    @Override
    public void onFailed(String e) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
