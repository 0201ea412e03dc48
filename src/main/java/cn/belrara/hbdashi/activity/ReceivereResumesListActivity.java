/*
 * Shows a paged list of received resumes for the current user and opens the detail screen for a
 * tapped row. initData sends the user id and the inherited page number through MyPresenter, and
 * the reply comes back in onSuccess. onSuccess either replaces or appends rows in both the
 * inherited adapter and the local data list. The two stay in the same order, so a click position
 * can be looked up in data. The page number only advances when a page arrives with rows, and an
 * empty page ends loading more.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.CompanyReceiveResumelistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.CompanyReceiveresumeListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已收简历
 */
public class ReceivereResumesListActivity extends BaseRecyclerActivity implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    /**
     * Holds the same rows, in the same order, as the adapter, so onItemChildClick can read
     * resumeId by position; onSuccess keeps the two in step.
     */
    private List<CompanyReceiveresumeListBean.Data> data = new ArrayList<>();
    /**
     * The presenter is given this activity as its BaseView, so request results are delivered to
     * onSuccess and onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_balancerecord;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new CompanyReceiveResumelistAdapter();
    }

    @Override
    public void initData() {
        // The request carries the inherited currentPage, which onSuccess advances only after a
        // page that has rows, so a call made after an empty page asks for the same page again.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.companyreceiveresumelist(map);

    }

    @Override
    protected String getContent() {
        return "已收简历";
    }

    /**
     * Both title views are bound to this method, but only titleLeft matches a case; a click on
     * titleContent does nothing.
     */
    @OnClick({R.id.titleLeft, R.id.titleContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // An empty UserId sends the user to LoginActivity instead of the detail screen.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Intent intent = new Intent(this, CompanyResumeDetailActivity.class);
                    // The position indexes data, which mirrors the adapter's rows.
                    intent.putExtra("id", data.get(position).resumeId);
                    startActivity(intent);
                }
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
    public void onSuccess(Object result) {
        if (result instanceof CompanyReceiveresumeListBean) {
            CompanyReceiveresumeListBean bean = (CompanyReceiveresumeListBean) result;
            // Only the code "200" is taken as success; any other code shows the server message and
            // closes the screen.
            if (bean.getCode().equals("200")) {
                // A refresh replaces both lists, and a load-more appends to both: with 10 rows
                // shown, a load-more returning 10 leaves 20.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    mAdapter.setNewData(bean.getData());
                    data.addAll(bean.getData());
                } else {
                    mAdapter.addData(bean.getData());
                    data.addAll(bean.getData());
                }
                // A page with rows advances currentPage for the next load-more, so page 1
                // returning 10 rows makes currentPage 2; an empty page marks the end instead.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                ToolUtil.showTip(bean.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onFailed(String message) {
        ToolUtil.showTip(message);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls to MobclickAgent are paired so Umeng analytics records
        // this screen's visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
