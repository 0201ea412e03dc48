/*
 * Shows a paged list of exhibitions in the recycler screen that BaseRecyclerActivity provides, and
 * opens a detail screen for a tapped row. initData asks MyPresenter for the page held in
 * currentPage. The presenter answers through onSuccess, which replaces or appends rows depending
 * on refreshState and then advances currentPage. The activity keeps its own copy of the rows in
 * data, in step with the adapter, so a tap position maps back to the bean whose fields go to
 * ExhibitionDetailActivity.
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

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ExhibitionListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.ExhibitionListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitionlistActivity extends BaseRecyclerActivity implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private MyPresenter myPresenter;
    /**
     * Holds the same rows in the same order as those handed to mAdapter, so an adapter position
     * indexes the same bean here. Both lists must always be cleared and filled together.
     */
    private List<ExhibitionListBean.Data> data;

    /**
     * The presenter gets this activity as the BaseView it reports to, so its results arrive in
     * onSuccess and onFailed.
     */
    public ExhibitionlistActivity() {
        data = new ArrayList<>();
        myPresenter = new MyPresenter(this);
    }

    @Override
    protected String getContent() {
        return "会展列表";
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ExhibitionListAdapter();
    }

    @Override
    public void initData() {
        // Only the page number is sent. It comes from currentPage, which onSuccess moves forward
        // after each non-empty page.
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        myPresenter.exhibitionlist(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The values are read from data rather than from the adapter, so data must match the
            // adapter's row order.
            case R.id.click_item:
                Intent intent = new Intent(this, ExhibitionDetailActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", data.get(position).title);
                intent.putExtra("addTime", data.get(position).addTime);
                intent.putExtra("author", data.get(position).author);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ExhibitionListBean) {
            ExhibitionListBean exhibitionListBean = (ExhibitionListBean) o;
            // A reply whose code is not the string 200 is ignored. Neither list and no load-more
            // state is touched.
            if (exhibitionListBean.getCode().equals("200")) {
                // A refresh drops earlier rows from both lists before loading the new page, and
                // any other state appends. Loading page 1 and then page 2 leaves both pages in
                // order.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) data.clear();
                    data.addAll(exhibitionListBean.getData());
                    mAdapter.setNewData(exhibitionListBean.getData());
                } else {
                    data.addAll(exhibitionListBean.getData());
                    mAdapter.addData(exhibitionListBean.getData());
                }
                // A non-empty page moves currentPage on, for example from 1 to 2, so the next
                // initData asks for the following page. An empty page ends load-more and leaves
                // currentPage unchanged.
                if (exhibitionListBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String err) {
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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_balancerecord;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call in onPause, so analytics records each span
        // while this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
