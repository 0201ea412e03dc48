/*
 * Paged list of the company's job postings, built on BaseRecyclerFragment, which supplies
 * currentPage, refreshState and mAdapter. initData requests the page numbered currentPage for
 * Constant.CompanyId. onSuccess refreshes or appends rows and advances the page only when rows
 * came back. The local list follows the adapter so a tapped position can be mapped to a posting
 * id.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.RecruitmentDetailsActivity;
import cn.belrara.hbdashi.adapter.CompanyJoblistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJoblistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyInfoFragment3 extends BaseRecyclerFragment implements BaseView {
    /**
     * Kept in the same order as the adapter's rows, so click positions index into it directly.
     */
    private List<CompanyJoblistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        map.put("page", currentPage);
        myPresenter.companyjoblist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyJoblistAdapter();
    }

    /**
     * Only R.id.click_item opens details, passing the posting's id to RecruitmentDetailsActivity.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), RecruitmentDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onSuccess(Object data1) {
        // Assumes the presenter delivers only CompanyJoblistBean here; any other object throws
        // ClassCastException.
        CompanyJoblistBean data2 = (CompanyJoblistBean) data1;
        if (data2.getCode().equals("200")) {


            if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                // On refresh the same list is emptied and refilled rather than replaced, so it
                // matches the adapter's new data from position 0.
                if (this.data.size() > 0) {
                    this.data.clear();
                }
                this.data.addAll(data2.getData());
                mAdapter.setNewData(data2.getData());
            } else {
                this.data.addAll(data2.getData());
                mAdapter.addData(data2.getData());
            }

            // Example: a page with 5 jobs advances currentPage by 1 and completes loading. An
            // empty page ends loading more and keeps the page number.
            if (data2.getData().size() > 0) {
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
