/*
 * Shows a paged list of supplier companies. initData sends the current page number to
 * MyPresenter.companylist, and the presenter calls back onSuccess with a CompanyListBean.
 * onSuccess stores the rows in a local list, fills the adapter, and advances or ends paging. The
 * base class owns currentPage and refreshState. Tapping a row's click_item view opens
 * ConmanyInfoActivity with that row's id, and the title-bar back view closes the screen.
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
import cn.belrara.hbdashi.adapter.CompanyListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.CompanyListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstitutionsRecyclerActivity extends BaseRecyclerActivity implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    /**
     * Rows collected from each successful response. Item clicks read ids from this list by adapter
     * position, not from the adapter.
     */
    private List<CompanyListBean.Data> data = new ArrayList<>();
    /**
     * The presenter holds this activity as its BaseView and reports results through onSuccess and
     * onFailed.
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
        return R.layout.activity_companyrecycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new CompanyListAdapter();
    }

    @Override
    public void initData() {
        // Only the "page" key is sent, and its value is the currentPage kept by
        // BaseRecyclerActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        myPresenter.companylist(map);
    }

    @Override
    protected String getContent() {
        return "供应商";
    }

    @OnClick({R.id.titleLeft})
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
                Intent intent = new Intent(this, ConmanyInfoActivity.class);
                // The "id" extra is taken from the activity's own list at the clicked position.
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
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
    public void onSuccess(Object data) {
        // Responses of any other type, and any code other than the string "200", are ignored
        // without feedback.
        if (data instanceof CompanyListBean) {
            CompanyListBean companyListBean = (CompanyListBean) data;
            if (companyListBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    this.data.clear();
                }
                this.data.addAll(companyListBean.getData());
                // A refresh replaces the adapter's contents, while a load-more appends the new
                // page after the existing rows.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(companyListBean.getData());
                } else {
                    mAdapter.addData(companyListBean.getData());
                }
                // For example, a first page with 10 rows moves currentPage from 1 to 2 for the
                // next load. An empty page calls loadMoreEnd, so the adapter requests no further
                // pages.
                if (companyListBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String error) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is opened here and closed in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
