/*
 * Shows a company's products for one class as a paged list. initData sends the company id, the
 * class id from the launching intent and the current page to the presenter, which answers through
 * onSuccess. A successful response either replaces or extends the adapter's rows, depending on the
 * inherited refreshState. currentPage advances only when the page had rows, so the next load asks
 * for the following page.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.CompanyProductlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseRecyclerActivity implements BaseView {
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the same rows as the adapter: cleared and refilled on refresh, appended to on
     * load-more.
     */
    private List<CompanyProductlistBean.Data> data = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_product_list;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new CompanyProductlistAdapter();
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        map.put("classId", getIntent().getStringExtra("id"));
        // currentPage is the inherited page counter; it is only read here and only advanced in
        // onSuccess.
        map.put("page", currentPage);
        myPresenter.companyproductlist(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof CompanyProductlistBean) {
            CompanyProductlistBean mCompanyProductlistBean = (CompanyProductlistBean) o;
            // A response with any code other than "200" changes nothing, so the rows and the page
            // counter stay as they were.
            if (mCompanyProductlistBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    mAdapter.setNewData(mCompanyProductlistBean.getData());
                    data.addAll(mCompanyProductlistBean.getData());
                } else {
                    mAdapter.addData(mCompanyProductlistBean.getData());
                    data.addAll(mCompanyProductlistBean.getData());
                }
                // An empty page ends paging. For example, starting from currentPage 1, two pages
                // with rows raise it to 3; if page 3 comes back empty, loadMoreEnd stops further
                // load-more and currentPage stays 3.
                if (mCompanyProductlistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        }
    }

    @Override
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected String getContent() {
        return "产品列表";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            startActivity(new Intent(this, ProductDetailsActivity.class).putExtra("id", data.get(position).id));
        }
    }
}
