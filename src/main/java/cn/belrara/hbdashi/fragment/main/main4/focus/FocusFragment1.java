/*
 * Shows a paged list of collected items fetched with type "0" from the info-industry collection
 * endpoint, and opens NewsDetailsActivity for a tapped row. initData sends uid, type and the
 * current page to MyPresenter, and the response comes back through the BaseView callbacks. There,
 * onSuccess either replaces or extends both the local data list and the adapter. The data list
 * mirrors the adapter's rows so that a click position can be looked up in it.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.NewsDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMycollectioninfoindustrylistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMycollectioninfoindustrylistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 资讯要闻
 */


public class FocusFragment1 extends BaseRecyclerFragment implements BaseView {

    /**
     * Kept in step with the adapter's rows, because onItemChildClick reads it by adapter position.
     */
    private List<UserMycollectioninfoindustrylistBean.Data> data = new ArrayList<>();
    /**
     * Built with this fragment as its BaseView, whose onSuccess and onFailed below handle the
     * response.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type", "0");
        // currentPage is the page to request next; onSuccess increments it.
        map.put("page", currentPage);
        myPresenter.usermycollectioninfoindustrylist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMycollectioninfoindustrylistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item){
            Intent intent = new Intent(getActivity(),NewsDetailsActivity.class);
            // The tapped row's id, title, addTime and author go out as extras under fixed keys.
            intent.putExtra("id",data.get(position).id);
            intent.putExtra("title",data.get(position).title);
            intent.putExtra("addTime",data.get(position).addTime);
            intent.putExtra("author",data.get(position).author);
            startActivity(intent);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onSuccess(Object successBean) {
        if (successBean instanceof UserMycollectioninfoindustrylistBean){
            UserMycollectioninfoindustrylistBean bean = (UserMycollectioninfoindustrylistBean) successBean;
            // Any code other than "200" is ignored, and rows, paging and load-more state stay as
            // they were.
            if (bean.getCode().equals("200")){
                // A refresh drops every row loaded so far before adding the new page; any other
                // state appends.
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
                // Example: a page of 10 rows completes loading and moves currentPage on by one,
                // while a page of 0 rows calls loadMoreEnd and leaves currentPage unchanged.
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
        // Only a failed load-more is reported to the adapter; a failed refresh leaves the rows and
        // paging untouched.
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
