/*
 * Shows a paged list of industry news for the current city in category "1", and opens a details
 * screen when an item is tapped. initData builds a request from the category, Constant.CityId and
 * the inherited currentPage, and passes it to MyPresenter. Results come back through the BaseView
 * callbacks onSuccess and onFailed. onSuccess keeps the local list data in step with the adapter:
 * it is replaced on refresh and extended on load-more. Clicks read rows from that list, so its
 * order must match the adapter's rows.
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

public class IndustryNewsListFragment1 extends BaseRecyclerFragment implements BaseView {
    /**
     * Built with this fragment, which is the BaseView whose onSuccess and onFailed are implemented
     * below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the same rows as the adapter, in the same order, because onItemChildClick indexes it
     * by adapter position.
     */
    private List<IndustrynewslistBean.Data> data = new ArrayList<>();
    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("cid", Constant.CityId);
        // currentPage is inherited and only advances in onSuccess when a page comes back
        // non-empty.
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
            // The extra "type" is always "0" here, whatever category this list requests.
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
            // A reply whose code is not "200" changes nothing, so the rows and the page number
            // stay as they were.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A refresh starts a new list so rows from earlier pages are dropped, matching
                    // setNewData on the adapter.
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // An empty page calls loadMoreEnd and leaves currentPage alone; for example, if
                // currentPage is 3 and the reply is empty, it stays 3.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }}}
    @Override
    public void onFailed(String errorMsg) {
        // Only a failed load-more tells the adapter, through loadMoreFail, so its footer can offer
        // a retry; a failed refresh is not reported here.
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
