/*
 * Lists the job postings the user has collected, requested page by page with uid and page only,
 * and opens RecruitmentDetailsActivity with the tapped posting's id. initData sends the request
 * through MyPresenter, and onSuccess merges each CompanyJoblistBean page into both the local data
 * list and the adapter. A refresh replaces the rows, and a load-more appends them. An empty page
 * ends load-more instead of advancing currentPage.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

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

/*
 * 招聘信息
 */


public class FocusFragment3 extends BaseRecyclerFragment implements BaseView {

    /**
     * Parallel to the adapter's rows; onItemChildClick reads the posting id from here by position.
     */
    private List<CompanyJoblistBean.Data> data = new ArrayList<>();
    /**
     * Constructed with this fragment as its view, so replies land in onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        // No type key is sent, unlike the news and courseware tabs.
        map.put("page", currentPage);
        myPresenter.usermycollectionjoblist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyJoblistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item){
            Intent intent = new Intent(getActivity(), RecruitmentDetailsActivity.class);
            // Only the id is passed, so the detail screen gets nothing else from this list.
            intent.putExtra("id",data.get(position).id);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Object successBean) {
        if (successBean instanceof CompanyJoblistBean){
            CompanyJoblistBean bean = (CompanyJoblistBean) successBean;
            // Replies with a code other than "200" are dropped without touching rows or load-more
            // state.
            if (bean.getCode().equals("200")){
                // Clearing before addAll on refresh keeps data the same length as the adapter's
                // new rows.
                if (refreshState == Constant.RefreshState.STATE_REFRESH){
                    if (data.size() > 0){
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                }else{
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Example: a page of 5 postings moves currentPage up by one, while an empty page
                // calls loadMoreEnd and keeps currentPage where it is.
                if (bean.getData().size() > 0){
                    mAdapter.loadMoreComplete();
                    currentPage++;
                }else{
                    mAdapter.loadMoreEnd();
                }

            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // Only a failed load-more reaches the adapter; a failed refresh keeps the existing rows.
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

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
