/*
 * Paged list of company trend entries of type "1", built on BaseRecyclerGirdFragment, which
 * supplies currentPage, refreshState and mAdapter. initData requests the page numbered
 * currentPage. onSuccess either replaces or appends both the local list and the adapter, and moves
 * on to the next page only when the last page held rows. The local list is kept in step with the
 * adapter so a click position can be turned into an entry id.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.TrenddetailActivity;
import cn.belrara.hbdashi.adapter.CompanyTrendlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerGirdFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyTrendlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompanyInfoFragment2 extends BaseRecyclerGirdFragment implements BaseView {

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Mirrors the adapter's rows, so an index here equals an adapter position.
     */
    private ArrayList<CompanyTrendlistBean.Data> data = new ArrayList<>();

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        // Type "1" separates this list from the type "2" list requested by CompanyInfoFragment5.
        map.put("type", "1");
        map.put("page", currentPage);
        myPresenter.companytrendlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyTrendlistAdapter();
    }


    /**
     * Only taps on R.id.click_item react. They open TrenddetailActivity with the row's id and a
     * fixed title.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getContext(), TrenddetailActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", "资质证书");
                startActivity(intent);
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onSuccess(Object data) {
        // Assumes the presenter delivers only CompanyTrendlistBean here; any other object would
        // throw ClassCastException.
        CompanyTrendlistBean trendlistBean = (CompanyTrendlistBean) data;
        if (trendlistBean.getCode().equals("200")) {
            if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                // A refresh starts a new list, so positions restart at 0 together with the
                // adapter's new data.
                this.data = new ArrayList<>();
                this.data.addAll(trendlistBean.getData());
                mAdapter.setNewData(trendlistBean.getData());

            } else {
                this.data.addAll(trendlistBean.getData());
                mAdapter.addData(trendlistBean.getData());
            }

            // Example: page 1 returns 10 rows, so currentPage becomes 2 and loading more is
            // allowed again. An empty page calls loadMoreEnd and does not advance the page.
            if (trendlistBean.getData().size() > 0) {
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
        // A failed refresh keeps the current rows. Only a failed load-more is marked, so the
        // adapter can offer a retry.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
