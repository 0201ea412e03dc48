/*
 * Lists the user's expert-finding entries page by page in a SpecialistMore01Adapter built with a
 * fixed label. initData asks the presenter for a page with uid and currentPage. onSuccess and
 * onFailed both end the inherited refreshLayout's refresh before anything else, so a
 * pull-to-refresh finishes whether the request works or not. Replies replace the rows on refresh
 * and append them on load-more. onItemChildClick takes no action.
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
 * 个人中心-找专家
 */
public class MySpecialistFragment extends BaseRecyclerFragment implements BaseView {
    private String type;
    private MyPresenter myPresenter = new MyPresenter(this);
    private ArrayList<SpecialistMoreBean.DataBean> data = new ArrayList<>();

    public static MySpecialistFragment getInstance(String title) {
        MySpecialistFragment sf = new MySpecialistFragment();
        sf.type = title;
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.myfindexpertlist(map);
    }


    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // The adapter receives the hosting activity and a fixed label string.
        return new SpecialistMore01Adapter(getActivity(),"找专家");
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
    public void onSuccess(Object baseBean) {
        if (baseBean instanceof SpecialistMoreBean) {
            // finishRefresh runs for any SpecialistMoreBean reply, whatever its code.
            refreshLayout.finishRefresh();
            SpecialistMoreBean specialistMoreBean = (SpecialistMoreBean) baseBean;
            if (specialistMoreBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // On refresh the previous rows are dropped so that the first page replaces
                    // them.
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(specialistMoreBean.getData());
                    mAdapter.setNewData(specialistMoreBean.getData());
                } else {
                    data.addAll(specialistMoreBean.getData());
                    mAdapter.addData(specialistMoreBean.getData());
                }
                // A non-empty page advances currentPage, for example from 1 to 2. An empty one
                // leaves it unchanged and ends load-more.
                if (specialistMoreBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }else {
                // A non-200 reply leaves the list unchanged, shows the server message and marks the
                // load-more as failed.
                ToastUtils.showLong(specialistMoreBean.getMsg());
                if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // A failure also ends the refresh and shows its error text. Only a failed load-more marks
        // the adapter as failed.
        refreshLayout.finishRefresh();
        ToastUtils.showLong(error);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
