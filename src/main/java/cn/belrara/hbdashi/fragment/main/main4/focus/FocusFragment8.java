/*
 * Lists the talents the signed-in user follows, page by page, and opens a talent's details screen
 * when a row is tapped. initData sends uid and the current page to the presenter, and the reply
 * comes back through onSuccess. There the inherited refreshState decides whether the page replaces
 * or extends the rows, and currentPage moves on only after a non-empty page. The data list keeps
 * the same rows as the adapter so click positions can be resolved.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMyattentiontalentlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMyattentiontalentlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注 -> 达人
 */
public class FocusFragment8 extends BaseRecyclerFragment implements BaseView {

    /**
     * Mirrors the adapter's rows: position i in a click is row i here, so every change onSuccess
     * makes to the adapter is also made here.
     */
    private List<UserMyattentiontalentlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.usermyattentiontalentlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMyattentiontalentlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), ProtectDetailsActivity.class);
                // Only the row's id is passed on to ProtectDetailsActivity; other child views fall
                // to the default branch and do nothing.
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;

            default:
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
    public void onSuccess(Object o) {
        if (o instanceof UserMyattentiontalentlistBean) {
            UserMyattentiontalentlistBean userMyattentiontalentlistBean = (UserMyattentiontalentlistBean) o;
            // A reply whose code is not "200" changes neither the rows nor the load-more state.
            if (userMyattentiontalentlistBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(userMyattentiontalentlistBean.getData());
                    mAdapter.setNewData(userMyattentiontalentlistBean.getData());

                } else {
                    data.addAll(userMyattentiontalentlistBean.getData());
                    mAdapter.addData(userMyattentiontalentlistBean.getData());
                }

                // For example, a page with 8 rows calls loadMoreComplete and moves currentPage
                // from 3 to 4; an empty page calls loadMoreEnd and keeps 3.
                if (userMyattentiontalentlistBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

    }

    @Override
    public void onFailed(String msg) {
        // Only a failing load-more is reported to the adapter, so its load-more state shows the
        // failure; refresh failures change nothing here.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
