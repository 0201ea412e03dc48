/*
 * Shows a paged list of company job postings of type "3" and opens RecruitmentDetailsActivity for
 * a tapped posting. initData sends the type and the current page to MyPresenter.companyjoblist,
 * and the presenter answers through onSuccess or onFailed. onSuccess either replaces or appends
 * rows depending on refreshState. A local list is kept in step with the adapter so that a click
 * position can be mapped back to a posting id.
 */
package cn.belrara.hbdashi.fragment.recruitment;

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

public class RecruitmentListFragment3 extends BaseRecyclerFragment implements BaseView {

    private MyPresenter myPresenter;
    /**
     * Holds the same rows as the adapter, in the same order. onItemChildClick indexes it by
     * adapter position, so it must be changed together with every setNewData or addData call.
     */
    private List<CompanyJoblistBean.Data> data;

    public RecruitmentListFragment3() {
        this.data = new ArrayList<>();
        // The presenter is given this fragment as its BaseView, so replies come back through
        // onSuccess and onFailed.
        this.myPresenter = new MyPresenter(this);
    }

    @Override
    protected void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("type", "3");
        // Only onSuccess advances currentPage, and only when a page comes back non-empty.
        map.put("page", currentPage);

        myPresenter.companyjoblist(map);

    }


    @Override
    @NonNull
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyJoblistAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object t) {

        CompanyJoblistBean companyJoblistBean = (CompanyJoblistBean) t;
        // Any code other than "200" is ignored, so the rows, the page number and the load-more
        // state stay as they were.
        if(companyJoblistBean.getCode().equals("200")){

            if (refreshState== Constant.RefreshState.STATE_REFRESH) {
                if (data.size()>0){
                    data.clear();
                }
                mAdapter.setNewData(companyJoblistBean.getData());
                data.addAll(companyJoblistBean.getData());
            } else {
                mAdapter.addData(companyJoblistBean.getData());
                data.addAll(companyJoblistBean.getData());
            }


            // Example: with currentPage 1, a reply with 10 postings sets currentPage to 2 and
            // calls loadMoreComplete. An empty reply leaves the page unchanged and calls
            // loadMoreEnd.
            if (companyJoblistBean.getData().size() > 0){
                currentPage++;
                mAdapter.loadMoreComplete();
            }else {
                mAdapter.loadMoreEnd();
            }


        }


    }

    @Override
    public void onFailed(String msg) {
        // A failed refresh leaves the list untouched. Only a failure while loading more is
        // reported to the adapter.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()){
            case R.id.click_item:
                Intent intent=new Intent(getActivity(), RecruitmentDetailsActivity.class);
                // The id is read from the local list rather than the adapter argument, which
                // relies on both holding the same rows.
                intent.putExtra("id",data.get(position).id);
                startActivity(intent);
                break;
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
