/*
 * Base list screen with a title bar, a vertical RecyclerView inside a pull-to-refresh layout, and
 * paged loading through a BaseQuickAdapter. onCreate sets the layout, binds the title views,
 * builds the title, list and adapter in initView, and then calls initData for the first load.
 * Pull-to-refresh sets currentPage to 1 and refreshState to refresh, while reaching the list end
 * sets refreshState to load-more. Both then call the subclass's initData, which reads these shared
 * fields to decide which page to fetch and whether to replace or append rows. Item child taps are
 * routed to the subclass's onItemChildClick.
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

public abstract class BaseRecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {



    public RecyclerView recyclerView;
    public Context mContext;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    private com.scwang.smartrefresh.layout.header.ClassicsHeader header;
    /**
     * Raw list kept for subclasses to hold loaded rows. Nothing in this class reads or writes it.
     */
    public List list = new ArrayList();
    /**
     * Written just before each initData call from refresh or load-more, so initData can tell a
     * reload apart from an append.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public BaseQuickAdapter mAdapter;
    /**
     * Starts at 1 and is put back to 1 on every pull-to-refresh. This class never advances it, so
     * moving to the next page is left to the subclass.
     */
    public int currentPage = 1;

    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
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
        // Must come after setContentView, because binding looks the views up in the content that
        // has just been set.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so mAdapter, recyclerView and refreshLayout already exist when the
        // first data arrives.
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

        // Shows the header only while it is pulled down (offset above 0) and hides it once it is
        // fully retracted at offset 0.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                if (offset == 0) {
                    BaseRecyclerActivity.this.header.setVisibility(View.GONE);
                } else {
                    BaseRecyclerActivity.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                // On release the header stays visible while it animates back and is hidden only
                // when the offset reaches 0.
                if (offset == 0) {
                    BaseRecyclerActivity.this.header.setVisibility(View.GONE);
                }
            }
        });
    }


    public void initAdapter() {
        //给adapter设置绑定RV
        mAdapter = getMineAdapter();
        // getMineAdapter is called once, here, and the same instance stays in mAdapter.
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        View emptyView = View.inflate(this, R.layout.item_empty, null);
        // The adapter shows this view in place of rows when its data is empty.
        mAdapter.setEmptyView(emptyView);
        // Child-view clicks are delivered to this activity's abstract onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A reload always starts again from page 1.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
				initData();
                // The refresh spinner is closed as soon as initData returns, whether or not any
                // data has arrived by then.
                BaseRecyclerActivity.this.refreshLayout.finishRefresh();
            }
        });
        // The adapter fires this when the list is scrolled near its end, and recyclerView is
        // passed so the adapter can watch its scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage is left unchanged here, so initData sees whatever page value the
                // subclass last set.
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
