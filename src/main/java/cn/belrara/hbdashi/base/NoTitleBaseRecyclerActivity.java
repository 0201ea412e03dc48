/*
 * Base activity for screens whose content is a single vertical list with pull-to-refresh and
 * load-more. onCreate sets the subclass layout, binds views, then wires the RecyclerView, refresh
 * header and adapter before the first initData call. Subclasses supply the layout id, the adapter
 * and the data loader. Both refresh and load-more call back into initData and tell it which case
 * applies through refreshState and currentPage, fields that this class and its subclasses share.
 */
package cn.belrara.hbdashi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class NoTitleBaseRecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public List list = new ArrayList();
    public RecyclerView recyclerView;
    public BaseQuickAdapter mAdapter;
    public Context mContext;
    public SmartRefreshLayout refreshLayout;
    /**
     * Read by initData to tell a reset (STATE_REFRESH) from an append (STATE_LOADMORE); it starts
     * as refresh, so the first load from onCreate is a reset.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    /**
     * Starts at 1, and here only the refresh listener sets it back to 1, so advancing it is left
     * to initData.
     */
    public int currentPage = 1;
    public LinearLayoutManager layoutManager;
    private ClassicsHeader header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById calls in initView,
        // and initView must build the adapter before initData fills it.
        setContentView(setLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    public abstract void initData();

    /**
     * Title first, then the list and refresh views, then the adapter, because initAdapter uses the
     * recyclerView and refreshLayout that initRecycView looks up.
     */
    protected void initView() {
        initTitle();
        initRecycView();
        initAdapter();
    }

    public void initTitle() {


    }

    /**
     * The layout must contain views with ids recyclerView, refreshLayout and header, or the calls
     * below fail on null references.
     */
    private void initRecycView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        header = findViewById(R.id.header);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Hides the header whenever the pull offset is back at zero and shows it for any
                // other offset, e.g. offset 0 gives GONE and offset 12 gives VISIBLE.
                if (offset == 0) {
                    NoTitleBaseRecyclerActivity.this.header.setVisibility(View.GONE);
                } else {
                    NoTitleBaseRecyclerActivity.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // While releasing, only the return to offset zero matters; the header is hidden
                // then but never made visible here.
                if (offset == 0) {
                    NoTitleBaseRecyclerActivity.this.header.setVisibility(View.GONE);
                }
            }
        });

    }


    public void initAdapter() {
        mAdapter = getMineAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setEmptyView(View.inflate(this, R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull resets paging to the first page and marks the request as a refresh before
                // reloading.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                // finishRefresh runs as soon as initData returns, whatever initData has started.
                refreshLayout.finishRefresh();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more changes only refreshState and leaves currentPage as it is, so initData
                // decides which page to request.
                refreshState = Constant.RefreshState.STATE_LOADMORE;
                initData();
            }
        }, recyclerView);
    }

    /**
     * Called once from initAdapter, and the result is used at once, so it must not be null.
     */
    @NonNull
    public abstract BaseQuickAdapter getMineAdapter();

    @Override
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
