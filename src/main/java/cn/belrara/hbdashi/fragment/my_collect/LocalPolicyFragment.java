/*
 * Lists the user's collected local policies page by page and, on a row tap, either opens the
 * policy details screen straight from the row's fields or requests the policy detail and then
 * opens the PDF screen. The list request goes out through MyPresenter from initData and comes back
 * in onSuccess, which also handles the detail response. Each resume reloads from page 1. The id
 * and title of the row whose PDF was requested are held in fields until that response arrives.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LocatPolicyDetailsActivity;
import cn.belrara.hbdashi.activity.LocatPolicyPdfShowActivity;
import cn.belrara.hbdashi.adapter.LocatPolicy03Adapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalPolicyFragment extends BaseRecyclerFragment implements BaseView {
    /**
     * Kept in step with the adapter's rows so a click position picks the same item here.
     */
    private List<LocalPolicyBean.DataBean> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;
    /**
     * Null until an item01 tap sets them just before the detail request; onSuccess reads them when
     * building the PDF screen's intent.
     */
    private String id;
    private String title;

    public static LocalPolicyFragment getInstance(String type) {
        LocalPolicyFragment newInstance = new LocalPolicyFragment();
        newInstance.type = type;
        return newInstance;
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
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("page", currentPage);
        myPresenter.mylocalpolicylist(params);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new LocatPolicy03Adapter(getActivity());
    }

    /**
     * item opens the details screen with no request, passing the row's id, image and title; item01
     * first asks the server for the policy detail, and the PDF screen opens only when that answer
     * comes back with code "200". Other view ids are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item:
                Intent intent = new Intent(getActivity(), LocatPolicyDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("img", data.get(position).img);
                intent.putExtra("title", data.get(position).title);
                startActivity(intent);
                break;
            case R.id.item01:
                id = data.get(position).id;
                title = data.get(position).title;
                Map<String, Object> params = new HashMap<>();
                params.put("id", data.get(position).id);
                params.put("uid", Constant.UserId);
                myPresenter.localpolicydetail(params);
                break;
            default:
        }
    }

    /**
     * finishRefresh runs first on every success, whatever the response type or code, so the
     * refresh layout stops refreshing even when the code is not "200". A list page replaces the
     * rows on refresh and is appended otherwise; a page with rows advances currentPage by one, and
     * an empty page ends load-more.
     */
    @Override
    public void onSuccess(Object o) {
        refreshLayout.finishRefresh();
        if (o instanceof LocalPolicyBean) {
            LocalPolicyBean bean = (LocalPolicyBean) o;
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
        } else if (o instanceof CoursewareDetailBean) {
            CoursewareDetailBean bean = (CoursewareDetailBean) o;
            if (bean.getCode().equals("200")) {
                Intent intent = new Intent(getActivity(), LocatPolicyPdfShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", Uri.decode(title));
                intent.putExtra("pdf", bean.getData().fileContent);
                intent.putExtra("isCollection", bean.getData().isCollection);
                startActivity(intent);
            }
        }
    }

    /**
     * Only load-more failures are passed to the adapter; a failed refresh changes nothing on
     * screen.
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
