/*
 * Shows a paged industry-news list for category "3" in the current city, and starts the details
 * screen when an item is tapped. initData sends the category, Constant.CityId and the inherited
 * currentPage through MyPresenter. The reply comes back in onSuccess or onFailed. Accepted pages
 * are written both to the adapter and to the local list data. Clicks read that list by position,
 * so the two must hold the same rows in the same order.
 */
package cn.belrara.hbdashi.fragment.industrynews;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.IndustryNewsDetailsActivity;
import cn.belrara.hbdashi.adapter.IndustryNewsListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryNewsListFragment3 extends BaseRecyclerFragment implements BaseView {
    /**
     * Constructed with this fragment as the BaseView that receives its results.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Mirrors the adapter rows so that the click handler can fetch the item at the clicked
     * position.
     */
    private List<IndustrynewslistBean.Data> data = new ArrayList<>();
    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "3");
        map.put("cid", Constant.CityId);
        // Sent as is; onSuccess bumps it by one only after a page that contains items.
        map.put("page", currentPage);
        myPresenter.industrynewslist(map);
    }
    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new IndustryNewsListAdapter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            Intent intent = new Intent(getActivity(), IndustryNewsDetailsActivity.class);
            // "type" is passed as "0" here, not the "3" used to request the list.
            intent.putExtra("type","0");
            intent.putExtra("id",data.get(position).id);
            intent.putExtra("title",data.get(position).title);
            intent.putExtra("addTime",data.get(position).addTime);
            intent.putExtra("author",data.get(position).author);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof IndustrynewslistBean) {
            IndustrynewslistBean bean = (IndustrynewslistBean) object;
            // A code other than "200" leaves everything unchanged, including currentPage.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // Refresh discards earlier rows by starting a new list, just as setNewData
                    // replaces the adapter's rows.
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // For example, if page 2 returns 10 items, currentPage becomes 3 and load-more
                // stays open; if it returns none, loadMoreEnd closes it and currentPage stays 2.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }}}
    @Override
    public void onFailed(String errorMsg) {
        // The failure reaches the adapter only during load-more, where loadMoreFail lets its
        // footer retry.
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
