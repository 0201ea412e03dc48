/*
 * Lists the user's collected items of type "1" from the same info-industry collection endpoint as
 * the news tab, and opens IndustryNewsDetailsActivity for a tapped row. initData builds the
 * request map from uid, type and currentPage and passes it to MyPresenter. The reply reaches
 * onSuccess, which fills or extends the local data list and the adapter together, or it reaches
 * onFailed. Paging advances only when a page returns rows.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.IndustryNewsDetailsActivity;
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
 * 行业动态
 */


public class FocusFragment2 extends BaseRecyclerFragment implements BaseView {

    /**
     * Holds the same rows as the adapter in the same order, so a click position is a valid index
     * here.
     */
    private List<UserMycollectioninfoindustrylistBean.Data> data = new ArrayList<>();
    /**
     * Receives this fragment as its view, so results arrive through onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        // This type value is the only request difference from the news tab, which sends "0".
        map.put("type", "1");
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
            Intent intent = new Intent(getActivity(),IndustryNewsDetailsActivity.class);
            // Passes the row's id, title, addTime and author to the detail screen.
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
            // A reply with any other code changes nothing on screen and does not move the page.
            if (bean.getCode().equals("200")){
                // On refresh, old rows are cleared first, so the list holds only the new page; a
                // load-more keeps old rows and adds the new ones after them.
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
                // Example: if page 3 returns 8 rows, currentPage becomes 4; if it returns none,
                // loadMoreEnd is called and currentPage stays 3.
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
        // Refresh failures are not passed on, so the adapter keeps showing its last rows.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Neither loading hook shows anything for this list.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
