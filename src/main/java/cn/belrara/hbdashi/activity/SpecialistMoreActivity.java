/*
 * Lists specialists of one kind on the paged recycler screen that BaseRecyclerActivity provides.
 * The intent's "type" extra is returned as the screen's content text, passed to the adapter, and
 * used to choose which presenter request initData sends for the current page. The presenter
 * reports back through onSuccess. It replaces or appends rows depending on refreshState, and
 * advances the page only when a non-empty page comes back.
 */
package cn.belrara.hbdashi.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.SpecialistMoreAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.SpecialistMoreBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpecialistMoreActivity<T> extends BaseRecyclerActivity implements BaseView<T> {
    /**
     * The presenter is built with this view, so its results arrive in onSuccess or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * Mirrors the rows shown by the adapter: cleared on refresh, appended to on load-more.
     */
    private ArrayList<SpecialistMoreBean.DataBean> data = new ArrayList<>();
    @Override
    protected String getContent() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_specialist_more;
    }


    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {

        return new SpecialistMoreAdapter(this,getIntent().getStringExtra("type"),false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initData() {

        Map<String, Object> param = new HashMap<>();
        param.put("page",currentPage);
        // The type extra must match one of these three strings; any other value sends no request
        // at all.
        if(getIntent().getStringExtra("type").equals("找管家")){
            myPresenter.findbutlerlist(param);
        }else if(getIntent().getStringExtra("type").equals("找写手")){
            myPresenter.findwriterlist(param);
        }else if(getIntent().getStringExtra("type").equals("找专家")){
            myPresenter.findexpertlist(param);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T t) {
        if(t instanceof SpecialistMoreBean) {

            // Stops the pull-to-refresh animation for any SpecialistMoreBean, including one with a
            // non-200 code.
            refreshLayout.finishRefresh();
            SpecialistMoreBean result = (SpecialistMoreBean) t;
            if(result.getCode().equals("200")) {
                // In refresh state the adapter's rows are replaced; otherwise the new page is
                // appended after the rows already shown.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if(data.size()>0){
                        data.clear();
                    }
                    data.addAll(result.getData());
                    mAdapter.setNewData(result.getData());
                } else {
                    data.addAll(result.getData());
                    mAdapter.addData(result.getData());
                }
                // A non-empty page increments currentPage, so page 1 with rows makes the next load
                // ask for page 2. An empty page calls loadMoreEnd, which stops further load-more
                // requests.
                if (result.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

            }else{
                // A non-200 code shows the server message and marks the load-more as failed; the
                // rows and page number stay as they were.
                ToastUtils.showLong(result.getMsg());
                if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }
            }
        }

    }

    @Override
    public void onFailed(String message) {
        // Ends the refresh animation so a failed request does not leave the screen spinning.
        refreshLayout.finishRefresh();
        ToastUtils.showLong(message);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
