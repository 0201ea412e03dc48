/*
 * Paged list of company trend entries of type "2", built on BaseRecyclerFragment, which supplies
 * currentPage, refreshState and mAdapter. initData requests the page numbered currentPage.
 * onSuccess replaces or appends rows in both mData and the adapter and advances the page only when
 * the last page held rows. Row clicks use mData to find the entry id to open in
 * TrenddetailActivity.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.TrenddetailActivity;
import cn.belrara.hbdashi.adapter.CompanyTrendlistAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyTrendlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyInfoFragment5 extends BaseRecyclerFragment implements BaseView {

    private List<String> data = new ArrayList<>();
    /**
     * Follows the adapter's rows in order, so click positions index into it.
     */
    private List<CompanyTrendlistBean.Data> mData = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        // Type "2" separates this list from the type "1" list in CompanyInfoFragment2, although
        // both use the same request.
        map.put("type", "2");
        map.put("page", currentPage);
        myPresenter.companytrendlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyTrendlistAdapter1();
    }

    /**
     * Only R.id.click_item reacts. It passes the row id and a fixed title to TrenddetailActivity.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getContext(), TrenddetailActivity.class);
                intent.putExtra("id", mData.get(position).id);
                intent.putExtra("title", "服务案例");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object data1) {


        // Assumes the presenter delivers only CompanyTrendlistBean here; any other object throws
        // ClassCastException.
        CompanyTrendlistBean data = (CompanyTrendlistBean) data1;
        if (data.getCode().equals("200")) {
            if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                // A refresh replaces mData with a new list so positions restart at 0, as the
                // adapter's do.
                this.mData = new ArrayList<>();
                this.mData.addAll(data.getData());
                mAdapter.setNewData(data.getData());

            } else {
                this.mData.addAll(data.getData());

                mAdapter.addData(data.getData());

            }

            // Example: a page of 8 rows moves currentPage from 3 to 4 and completes loading. An
            // empty page calls loadMoreEnd and leaves the page number unchanged.
            if (data.getData().size() > 0) {
                currentPage++;
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // A failed refresh keeps the current rows; only a failed load-more is reported to the
        // adapter.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
