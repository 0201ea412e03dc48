/*
 * Shows a paged list of one company's products and opens the product detail screen for a tapped
 * row. Each initData call requests the page in currentPage through the presenter. onSuccess then
 * fills the adapter and the parallel data list, and bumps the page only when the reply held rows.
 * Taps read the product id from data at the adapter position, so the two lists must grow in step.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ProductDetailsActivity;
import cn.belrara.hbdashi.adapter.CompanyProductlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title:CompanyInfoFragment8</p>
 * <p>Description:公司产品</p>
 */

public class CompanyInfoFragment8 extends BaseRecyclerFragment implements BaseView {

    /**
     * Mirror of the adapter rows, used to turn a tapped position into a product id. Inside
     * onSuccess the parameter shadows this field, so it is reached as this.data.
     */
    private List<CompanyProductlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        map.put("classId", "");
        map.put("page", currentPage);
        // Besides the company id and the page number, the request sends a classId parameter.
        myPresenter.companyproductlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyProductlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                // Only the product id is passed on, and the detail screen loads the rest itself.
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CompanyProductlistBean) {
            CompanyProductlistBean companyProductlistBean = (CompanyProductlistBean) data;
            if (companyProductlistBean.getCode().equals("200")) {
                // A refresh empties the mirror before refilling it, so positions start again at
                // zero. A load-more appends to both lists in the same order.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() > 0) {
                        this.data.clear();
                    }
                    mAdapter.setNewData(companyProductlistBean.getData());
                    this.data.addAll(companyProductlistBean.getData());
                } else {
                    mAdapter.addData(companyProductlistBean.getData());
                    this.data.addAll(companyProductlistBean.getData());
                }
                // The page counter only moves forward on a non-empty page, so page 1 with rows
                // makes the next request page 2. A page with no rows marks the end of loading
                // instead.
                if (companyProductlistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String str) {
        // Failures reach the adapter only during load-more, and are otherwise ignored.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
