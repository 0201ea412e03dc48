/*
 * Loads the project types for one search category and shows them all in a single, non-paged list.
 * initData maps the category label in the intent's "type" extra to the code "3", "2" or "1" and
 * asks the presenter. onSuccess fills the adapter in one go.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ProjectTypeAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class ProjectTypeActivity<T> extends BaseRecyclerActivity implements BaseView<T> {

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_project_type;
    }

    @Override
    public void initData() {
        // The "type" extra must be present. A label that matches none of the three choices sends
        // the request with no type parameter.
        Map<String, Object> params = new HashMap<>();
        if (getIntent().getStringExtra("type").equals("找管家")) {
            params.put("type", "3");
        } else if (getIntent().getStringExtra("type").equals("找写手")) {
            params.put("type", "2");
        } else if (getIntent().getStringExtra("type").equals("找专家")) {
            params.put("type", "1");
        }
        myPresenter.projecttypelist(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T data) {
        if (data instanceof TypeBean) {
            // The refresh indicator is stopped on every type-list response, whatever its code.
            refreshLayout.finishRefresh();
            TypeBean mTypeBean = (TypeBean) data;
            if (mTypeBean.getCode().equals("200")) {
                mAdapter.setNewData(mTypeBean.getData());
                // All types arrive in one response, so load-more is ended at once.
                mAdapter.loadMoreEnd();
            } else {
                // A non-200 code keeps the current rows and shows the server message for a long
                // toast.
                ToastUtils.showLong(mTypeBean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ProjectTypeAdapter(this);
    }

    @Override
    protected String getContent() {
        return "选择类型";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
