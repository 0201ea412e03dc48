/*
 * Loads news of type "2" page by page and opens the news detail screen when a row's click_item
 * view is tapped. initData sends the type and currentPage to MyPresenter, and the reply comes back
 * to onSuccess or onFailed. onSuccess keeps the local data list in adapter order, because the
 * click handler reads its extras by position from that list.
 */
package cn.belrara.hbdashi.fragment.news;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.NewsDetailsActivity;
import cn.belrara.hbdashi.adapter.NewsListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.InfonewslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListFragment2 extends BaseRecyclerFragment implements BaseView {

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Position-indexed copy of the adapter rows, read when a row is tapped.
     */
    private List<InfonewslistBean.Data> data = new ArrayList<>();
    @Override
    protected void initData() {

        Map<String,Object> map = new HashMap<>();
        // The category is fixed at "2"; only the page number changes between requests.
        map.put("type","2");
        map.put("page",currentPage);
        myPresenter.infonewslist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        NewsListAdapter mAdapter = new NewsListAdapter();
        return mAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on click_item are handled; other child views do nothing.
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The id, title, addTime and author passed to the detail screen come from the same
                // position in the local list.
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("title",data.get(position).title);
                intent.putExtra("addTime",data.get(position).addTime);
                intent.putExtra("author",data.get(position).author);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof InfonewslistBean)
        {
            // Replies with a code other than "200" change nothing and show nothing.
            InfonewslistBean bean = (InfonewslistBean) data;
            if (bean.getCode().equals("200")) {
                // keep the click list in step with the adapter after a refresh
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    this.data.clear();
                }
                this.data.addAll(bean.getData());
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    mAdapter.addData(bean.getData());
                }
                // Example: on page 2, a reply with 8 rows appends them and sets currentPage to 3;
                // an empty reply calls loadMoreEnd and leaves it at 2.
                if (bean.getData().size()>0)
                {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }
                else
                {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Failures show no message; load-more is marked failed so it can be retried.
     */
    @Override
    public void onFailed(String data) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
