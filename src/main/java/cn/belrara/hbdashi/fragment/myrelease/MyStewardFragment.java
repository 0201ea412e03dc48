/*
 * Shows the current user's steward listings as a paged list that can be refreshed or extended.
 * initData sends the user id and the inherited currentPage to MyPresenter, which reports back
 * through onSuccess or onFailed because it was built with this fragment as its view. onSuccess
 * either replaces or extends both the local data list and the adapter, depending on the inherited
 * refreshState. Only a non-empty page advances currentPage, so the next load-more asks for the
 * following page.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.SpecialistMore01Adapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.SpecialistMoreBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 找管家
 */

public class MyStewardFragment extends BaseRecyclerFragment implements BaseView {

    /**
     * Copy of the rows shown, kept in the same order as the adapter: cleared and refilled on
     * refresh, appended on load-more.
     */
    private ArrayList<SpecialistMoreBean.DataBean> data = new ArrayList<>();
    /**
     * The presenter is bound to this fragment, so its replies arrive in onSuccess and onFailed
     * below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    public static MyStewardFragment getInstance(String type) {
        MyStewardFragment sf = new MyStewardFragment();
        sf.type = type;
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The page number is read at call time; a failed or empty reply leaves it unchanged, so
        // the same page is asked for again.
        Map<String,Object> map = new HashMap<>();
        map.put("uid",Constant.UserId);
        map.put("page",currentPage);
        myPresenter.myfindbutlerlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // The local variable shadows the inherited mAdapter field that onSuccess uses; the string
        // passed in is the label the adapter is given.
        SpecialistMore01Adapter mAdapter = new SpecialistMore01Adapter(getActivity(),"找管家");
        return mAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        // Replies of any other type are ignored and leave the spinner running.
        if(data instanceof SpecialistMoreBean)
        {
            // Called before the code check, so the spinner stops on both "200" and error codes.
            refreshLayout.finishRefresh();
            SpecialistMoreBean bean = (SpecialistMoreBean) data;
            if (bean.getCode().equals("200"))
            {
                if (refreshState == Constant.RefreshState.STATE_REFRESH)
                {
                    // Clearing an empty list changes nothing; the check only skips that call.
                    if (this.data.size()>0)
                    {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                }
                else
                {
                    this.data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Example: a refresh returning 10 rows moves currentPage from 1 to 2; a later
                // load-more returning 0 rows calls loadMoreEnd and currentPage stays 2.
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
            else
            {
                // A non-"200" code leaves list and page unchanged, shows the server message and
                // marks the load-more as failed.
                ToastUtils.showLong(bean.getMsg());
                if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }
            }

        }
    }

    @Override
    public void onFailed(String data) {
        // Failures also stop the refresh spinner and mark a load-more as failed.
        refreshLayout.finishRefresh();
        ToastUtils.showLong(data);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
