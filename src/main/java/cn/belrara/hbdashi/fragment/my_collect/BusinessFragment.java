/*
 * Lists the user's collected industry news items page by page and opens a news detail screen for a
 * tapped row. onResume resets to page 1 in refresh mode and calls initData, which asks for page
 * currentPage with uid and a fixed type of "1". The UserMycollectioninfoindustrylistBean that
 * reaches onSuccess replaces the rows on refresh and is appended otherwise. The data list mirrors
 * the adapter so that click positions resolve to items, while currentPage, refreshState and
 * mAdapter come from the base fragment.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
  收藏 -> 行业动态
 */
public class BusinessFragment extends BaseRecyclerFragment implements BaseView {
    private String type;
    /**
     * Kept in the same order as the adapter's rows. It is cleared and refilled on refresh, so a
     * position from onItemChildClick points at the same item the user sees.
     */
    private List<UserMycollectioninfoindustrylistBean.Data> data = new ArrayList<>();

    public static BusinessFragment getInstance(String type) {
        BusinessFragment sf = new BusinessFragment();
        sf.type = type;
        return sf;
    }

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("type", "1");
        params.put("page", currentPage);
        myPresenter.usermycollectioninfoindustrylist(params);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMycollectioninfoindustrylistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // Every extra except the fixed type of "0" is read from the row at this position
                // in data, so data must match the adapter order when a tap arrives.
                Intent intent = new Intent(getActivity(), IndustryNewsDetailsActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", data.get(position).title);
                intent.putExtra("addTime", data.get(position).addTime);
                intent.putExtra("author", data.get(position).author);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof UserMycollectioninfoindustrylistBean) {
            UserMycollectioninfoindustrylistBean bean = (UserMycollectioninfoindustrylistBean) o;
            if (bean.getCode().equals("200")) {
                // In refresh mode the old rows are dropped and setNewData replaces the adapter
                // contents. Otherwise the new page is appended to both data and the adapter.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // A non-empty page moves currentPage on for the next request. An empty page ends
                // loading and leaves currentPage unchanged, so a page-1 reply with 0 items both
                // clears the list and stops load-more.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }
}
