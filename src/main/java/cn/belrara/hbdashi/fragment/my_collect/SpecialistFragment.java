/*
 * Shows the user's followed accounts in a paged recycler list. initData sends the user id and page
 * number to MyPresenter.attentionlist, and the presenter reports back through the BaseView
 * callbacks. onResume resets to page 1 in refresh mode before calling initData, so each return to
 * the screen reloads from the start. onSuccess then either replaces or appends the adapter rows,
 * and it advances currentPage only when a page came back non-empty.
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

public class SpecialistFragment extends BaseRecyclerFragment implements BaseView {

    private String type;
    private List<AttentionBean.DataBean> data = new ArrayList<>();
    /**
     * The presenter is given this fragment as its BaseView, so request results arrive in onSuccess
     * or onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    public static SpecialistFragment getInstance(String type) {
        SpecialistFragment fragment = new SpecialistFragment();
        fragment.type = type;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public int setLayoutId() {
        return  R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> paramLogin = new HashMap<>();
        // No role is sent here, unlike the requests in StewardFragment and WhriterFragment.
        paramLogin.put("uid", Constant.UserId);
        paramLogin.put("page",currentPage);
        myPresenter.attentionlist(paramLogin);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new Specialist03Adapter(getActivity(),"找专家");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof AttentionBean) {
            AttentionBean bean = (AttentionBean) object;
            // Any code other than "200" is ignored, so the rows and the page number stay as they
            // were.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Example: a refresh that returns 10 rows moves currentPage from 1 to 2 for the
                // next load-more. An empty page leaves the number unchanged and calls loadMoreEnd,
                // so no further page is asked for.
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
        // Only load-more failures reach the adapter, which marks its load-more footer as failed; a
        // failed refresh leaves the current rows untouched.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
