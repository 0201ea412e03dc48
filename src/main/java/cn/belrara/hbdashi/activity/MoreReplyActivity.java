/*
 * Shows one post's author header above a paged list of its replies. The header is filled from
 * Intent extras in initView. The reply list comes from MyPresenter.questionanswerreplylist, built
 * in initData from the inherited currentPage. Results return through the BaseView callback
 * onSuccess, which uses the inherited refreshState to choose between replacing and appending. It
 * then advances currentPage or ends load-more. A local list `data` mirrors whatever the inherited
 * adapter mAdapter currently shows.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.MoreReplyAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.MoreReplyBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 更多回复
 */
public class MoreReplyActivity<T> extends BaseRecyclerActivity implements BaseView {

    /**
     * The presenter is given this activity as its BaseView, so its results arrive in onSuccess and
     * onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Mirrors the adapter's rows: cleared and refilled on a refresh, appended to on load-more.
     */
    private ArrayList<MoreReplyBean.DataBean> data = new ArrayList<>();
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.pulish_time)
    TextView pulishTime;
    @BindView(R.id.user_content)
    TextView userContent;

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    LinearLayout flContent;

    @Override
    @NonNull
    public BaseQuickAdapter getMineAdapter() {
        // Each call builds a new MoreReplyAdapter bound to this activity.
        return new MoreReplyAdapter(this);

    }

    @Override
    protected String getContent() {
        // Title text handed to the base class.
        return "更多回复";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be set when it
        // runs; a missing id throws.
        ButterKnife.bind(this);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_reply;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        // The "id" extra names the parent post; "page" is currentPage, which onSuccess moves on
        // only after a non-empty page.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("page", currentPage);
        myPresenter.questionanswerreplylist(map);
    }

    @Override
    protected void initView() {
        super.initView();
        // Name and content are URL-decoded before display, e.g. "a%20b" shows as "a b"; the name
        // also gets a fixed suffix.
        Glide.with(this).load(getIntent().getStringExtra("user_img")).into(userImg);
        userName.setText(Uri.decode(getIntent().getStringExtra("user_name")) + " 发布");
        pulishTime.setText(getIntent().getStringExtra("publish_time"));
        userContent.setText(Uri.decode(getIntent().getStringExtra("publish_content")));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(Object o) {
        // Only MoreReplyBean with code "200" is handled; other types, other codes and onFailed
        // leave the list unchanged.
        if (o instanceof MoreReplyBean) {
            MoreReplyBean bean = (MoreReplyBean) o;
            if (bean.getCode().equals("200")) {
                // A refresh replaces both the mirror list and the adapter data; any other state
                // appends the page to both.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0)
                        data.clear();
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());

                }

                // Each non-empty page moves currentPage on by one and re-enables load-more, e.g.
                // page 2 with 10 replies sets it to 3. An empty page leaves currentPage as it is
                // and calls loadMoreEnd.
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
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
