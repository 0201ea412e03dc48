/*
 * Lists discussions page by page and opens DiscussDetailActivity when a row is tapped. initData
 * asks the presenter for currentPage. onSuccess replaces or appends rows according to
 * refreshState, advances currentPage only when a page has rows, and ends load-more when a page is
 * empty. The data list mirrors the adapter so the click handler can read id, title and addTime by
 * position.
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
import cn.belrara.hbdashi.adapter.DiscussListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.DiscussListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussListActivity extends BaseRecyclerActivity implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    /**
     * Must stay in step with the adapter's rows, since onItemChildClick indexes it with the
     * adapter position.
     */
    private List<DiscussListBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_balancerecord;
    }

    @Override
    protected String getContent() {
        return "讨论列表";
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new DiscussListAdapter();
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        // Any reply other than a DiscussListBean with code "200" is ignored, so the list stays as
        // it was.
        myPresenter.discusslist(map);
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof DiscussListBean) {
            DiscussListBean bean = (DiscussListBean) response;
            if (bean.getCode().equals("200")) {
                // Example: a refresh with 10 rows replaces everything and sets currentPage from 1
                // to 2; a later load-more with 0 rows calls loadMoreEnd without changing
                // currentPage.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) data.clear();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }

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
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only click_item opens the detail screen. No author extra is passed, so the detail screen
        // reads null for the author.
        if (id == R.id.click_item) {
            Intent intent = new Intent(this, DiscussDetailActivity.class);
            intent.putExtra("id", data.get(position).id);
            intent.putExtra("title", data.get(position).title);
            intent.putExtra("addTime", data.get(position).addTime);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be called as a pair.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
