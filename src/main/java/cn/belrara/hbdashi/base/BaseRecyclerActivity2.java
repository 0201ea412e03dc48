/*
 * Base list screen with a title bar, a vertical RecyclerView in a pull-to-refresh layout, and
 * paged loading through a BaseQuickAdapter. onCreate sets the layout, binds the title views, runs
 * initView to build the title, list and adapter, and then calls initData once. A pull sets
 * currentPage to 1 and refreshState to refresh, and scrolling to the list end sets refreshState to
 * load-more. Both paths then call initData, which the subclass writes to read these shared fields
 * and choose the page and whether to replace or append rows. Taps on item children reach the
 * subclass's onItemChildClick.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerActivity2 extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {



    public RecyclerView recyclerView;
    public Context mContext;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    private com.scwang.smartrefresh.layout.header.ClassicsHeader header;
    /**
     * Raw list kept for subclasses' rows. It is not read or written in this class.
     */
    public List list = new ArrayList();
    /**
     * Set right before initData is called from a pull or from load-more, so initData knows which
     * of the two triggered it.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public BaseQuickAdapter mAdapter;
    /**
     * Begins at 1 and is reset to 1 by pull-to-refresh. Nothing here increments it, so the
     * subclass must move it on after each page.
     */
    public int currentPage = 1;

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(setLayoutId());
        mContext = this;
        // Follows setContentView, because the views to bind only exist after the content is set.
        ButterKnife.bind(this);
        initView();
        // Called after initView, so the adapter and refresh layout are ready for the first data.
        initData();
    }

    protected void initView() {

        initTitle();
        initRecycView();
        initAdapter();

    }

    public void initTitle() {
        //设置点击事件
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleContent.setText(getContent());
    }

    private void initRecycView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        header = (com.scwang.smartrefresh.layout.header.ClassicsHeader) findViewById(R.id.header);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Makes the header visible while pulled past offset 0 and hides it when it is fully
        // retracted.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                if (offset == 0) {
                    BaseRecyclerActivity2.this.header.setVisibility(View.GONE);
                } else {
                    BaseRecyclerActivity2.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                // Releasing leaves the header visible during its return, and it is hidden once the
                // offset is back at 0.
                if (offset == 0) {
                    BaseRecyclerActivity2.this.header.setVisibility(View.GONE);
                }
            }
        });
    }


    public void initAdapter() {
        //给adapter设置绑定RV
        mAdapter = getMineAdapter();
        // getMineAdapter runs once, and that instance is kept in mAdapter for subclasses.
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        View emptyView = View.inflate(this, R.layout.item_empty, null);
        // Displayed by the adapter in place of rows while it holds no data.
        mAdapter.setEmptyView(emptyView);
        // Child-view clicks go to this activity's onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refreshing always goes back to the first page.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
				initData();
                // finishRefresh runs as soon as initData returns, regardless of whether the data
                // has arrived yet.
                BaseRecyclerActivity2.this.refreshLayout.finishRefresh();
            }
        });
        // The adapter calls this when the list nears its end, watching recyclerView to detect
        // that.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is not touched here, so initData uses the value the subclass
                // last stored.
                refreshState = Constant.RefreshState.STATE_LOADMORE;
				initData();
            }
        }, recyclerView);
    }


    /**
     * 获取Adapter
     */
    @NonNull
    public abstract BaseQuickAdapter getMineAdapter();

    /**
     * 获取Layout布局id
     */
    protected abstract int setLayoutId();

    /**
     * 获取title名称
     */
    protected abstract String getContent();

    /**
     * 添加数据
     */
    public abstract void initData();

    /**
     * 条目点击事件
     */
    @Override
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
