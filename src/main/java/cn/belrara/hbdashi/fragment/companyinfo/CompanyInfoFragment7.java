/*
 * Shows a paged list of one company's trend entries and opens a detail screen when a row is
 * tapped. initData asks the presenter for the page held in currentPage, and the reply comes back
 * through onSuccess or onFailed. onSuccess either replaces or extends both mdata and the adapter,
 * then advances currentPage. mdata has to stay in the same order as the adapter rows, because a
 * tap looks up its entry by adapter position.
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

/**
 * <p>Title:CompanyInfoFragment7</p>
 * <p>Description:企业动态</p>
 */

public class CompanyInfoFragment7 extends BaseRecyclerFragment implements BaseView {

    /**
     * Copy of every loaded entry, in row order, so onItemChildClick can map a position to an entry
     * id.
     */
    private List<CompanyTrendlistBean.Data> mdata = new ArrayList<>();

    /**
     * The presenter receives this fragment as its BaseView, so its replies arrive at onSuccess and
     * onFailed.
     */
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
        // The company id comes from shared Constant state, and the page number comes from the base
        // class.
        map.put("id", Constant.CompanyId);
        map.put("type", "3");
        map.put("page", currentPage);
        myPresenter.companytrendlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyTrendlistAdapter1();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getContext(), TrenddetailActivity.class);
                // The detail screen gets the tapped entry's id together with a fixed title.
                intent.putExtra("id", mdata.get(position).id);
                intent.putExtra("title", "企业动态");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof CompanyTrendlistBean) {
            CompanyTrendlistBean companyTrendlistBean = (CompanyTrendlistBean) data;
            // A reply with any code other than "200" leaves the list and currentPage unchanged.
            if (companyTrendlistBean.getCode().equals("200")) {
                // A refresh drops the earlier entries so the list starts over; any other state
                // appends the new page.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mdata.clear();
                    mdata.addAll(companyTrendlistBean.getData());
                    mAdapter.setNewData(companyTrendlistBean.getData());
                } else {
                    mdata.addAll(companyTrendlistBean.getData());
                    mAdapter.addData(companyTrendlistBean.getData());
                }
                // A non-empty page moves paging on, so 10 rows returned with currentPage at 1 make
                // the next initData ask for page 2. An empty page leaves currentPage alone and
                // tells the adapter there is no more to load.
                if (companyTrendlistBean.getData().size() > 0) {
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
        // Only a failed load-more is reported to the adapter; a failed refresh has no effect here.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
