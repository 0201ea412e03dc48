/*
 * Lists the user's followed accounts filtered by role "3", page by page. initData sends the role,
 * user id and current page to MyPresenter.attentionlist, and the result comes back through the
 * BaseView callbacks. onSuccess replaces the rows in refresh mode and appends them otherwise,
 * moving currentPage forward only on a non-empty page. This class has no onResume override, so it
 * never resets currentPage or refreshState itself.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.Specialist03Adapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.AttentionBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StewardFragment extends BaseRecyclerFragment implements BaseView {

    private String type;
    private List<AttentionBean.DataBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    public static StewardFragment getInstance(String type) {
        StewardFragment fragment = new StewardFragment();
        fragment.type = type;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return  R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> paramLogin = new HashMap<>();
        // The role value is what separates this list from the role "2" request in WhriterFragment;
        // the other parameters are the same.
        paramLogin.put("role", "3");
        paramLogin.put("uid", Constant.UserId);
        paramLogin.put("page",currentPage);
        myPresenter.attentionlist(paramLogin);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new Specialist03Adapter(getActivity(),"找管家");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof AttentionBean) {
            AttentionBean bean = (AttentionBean) object;
            // A response whose code is not "200" changes nothing, neither the rows nor the page
            // number.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // A non-empty page, say 10 rows on page 1, sets currentPage to 2 for the next
                // request. An empty page keeps the number and calls loadMoreEnd.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }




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
        // Only load-more failures are passed to the adapter; a failed refresh keeps whatever rows
        // are already shown.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
