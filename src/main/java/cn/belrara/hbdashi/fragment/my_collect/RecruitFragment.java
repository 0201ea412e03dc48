/*
 * Lists the job posts the user has collected, page by page, and opens the recruitment details for
 * a tapped row. onResume resets paging and calls initData, MyPresenter sends the request, and
 * onSuccess merges the returned page into both the data list and the adapter. Keeping the two in
 * step lets the click handler read the job id by position.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.RecruitmentDetailsActivity;
import cn.belrara.hbdashi.adapter.CompanyJoblistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJoblistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitFragment extends BaseRecyclerFragment implements BaseView {
    private String type;
    private MyPresenter myPresenter = new MyPresenter(this);
    private List<CompanyJoblistBean.Data> data = new ArrayList<>();

    public static RecruitFragment getInstance(String type) {
        RecruitFragment newInstance = new RecruitFragment();
        newInstance.type = type;
        return newInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restarting at page 1 in refresh mode on each resume rebuilds the list after coming back, for
     * instance from the details screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    /**
     * Only the user id and page are sent; currentPage changes solely in onSuccess.
     */
    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("page", currentPage);
        myPresenter.usermycollectionjoblist(params);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new CompanyJoblistAdapter();
    }

    /**
     * Only click_item is handled; it passes the tapped job's id to the details screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), RecruitmentDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
        }
    }

    /**
     * With code "200" a refresh empties and refills the list while other states append. The page
     * counter moves on only when rows arrived: page 1 with 5 rows sets currentPage to 2, and an
     * empty page calls loadMoreEnd instead. Other codes and types are ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof CompanyJoblistBean) {
            CompanyJoblistBean bean = (CompanyJoblistBean) o;
            if (bean.getCode().equals("200")) {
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

                if (bean.getData().size() > 0) {
                    currentPage += 1;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Only load-more failures reach the adapter; a failed refresh leaves the rows as they were.
     */
    @Override
    public void onFailed(String e) {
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
