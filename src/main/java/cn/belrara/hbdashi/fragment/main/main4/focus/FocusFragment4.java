/*
 * Lists the companies the user follows, fetched page by page through usermyfollowcompanylist with
 * uid and page, and opens ConmanyInfoActivity with the tapped company's id. initData starts each
 * request, and MyPresenter reports back through onSuccess or onFailed. onSuccess keeps the local
 * data list and the adapter holding the same rows, replacing them on refresh and appending on
 * load-more. currentPage moves on only after a non-empty page.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ConmanyInfoActivity;
import cn.belrara.hbdashi.adapter.CompanyListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 环保机构
 */


public class FocusFragment4 extends BaseRecyclerFragment implements BaseView {

    /**
     * Mirrors the adapter's rows so a click position can be used as an index into it.
     */
    private List<CompanyListBean.Data> data = new ArrayList<>();
    /**
     * Given this fragment as its view, so responses come back to onSuccess and onFailed here.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.usermyfollowcompanylist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item){
            Intent intent = new Intent(getActivity(), ConmanyInfoActivity.class);
            // Only the company id travels to the info screen.
            intent.putExtra("id",data.get(position).id);
            startActivity(intent);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onSuccess(Object successBean) {
        if (successBean instanceof CompanyListBean){
            CompanyListBean bean = (CompanyListBean) successBean;
            // Any other code leaves the list, page number and load-more state as they were.
            if (bean.getCode().equals("200")){
                // Refresh clears the old rows before adding, so data and adapter both hold just
                // the new page; otherwise the page is appended to both.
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
                // Example: 12 companies on a page complete the load and advance currentPage by
                // one, while 0 companies call loadMoreEnd with currentPage unchanged.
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
        // A failed refresh is not reported, so existing rows stay visible; only a failed load-more
        // is passed to the adapter.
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
