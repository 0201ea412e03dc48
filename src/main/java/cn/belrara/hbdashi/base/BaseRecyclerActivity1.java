/*
 * Base list screen with a title bar and a vertical RecyclerView inside a pull-to-refresh layout,
 * backed by a BaseQuickAdapter, with no load-more paging. onCreate sets the layout, binds the
 * title views, builds the title, list and adapter through initView, and then calls initData for
 * the first load. A pull-to-refresh sets refreshState and calls initData again, and the subclass
 * reads that field to decide how to handle the new rows. Item child taps go to the subclass's
 * onItemChildClick.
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

public abstract class BaseRecyclerActivity1 extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {



    public RecyclerView recyclerView;
    public Context mContext;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    private com.scwang.smartrefresh.layout.header.ClassicsHeader header;
    /**
     * Raw list offered to subclasses for their rows. This class never touches it.
     */
    public List list = new ArrayList();
    /**
     * Only ever set to the refresh state here, because this class has no load-more path.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public BaseQuickAdapter mAdapter;

    /**
     * Assigned when ButterKnife.bind runs in onCreate and null before that.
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
        // Binding has to follow setContentView, so that the title views already exist in the
        // window.
        ButterKnife.bind(this);
        initView();
        // The first load runs only after the adapter and refresh layout are set up.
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

        // Keeps the classic header hidden at rest and shows it while it is pulled below offset 0.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                if (offset == 0) {
                    BaseRecyclerActivity1.this.header.setVisibility(View.GONE);
                } else {
                    BaseRecyclerActivity1.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                // After release the header stays visible during the return animation and is hidden
                // only once the offset reaches 0.
                if (offset == 0) {
                    BaseRecyclerActivity1.this.header.setVisibility(View.GONE);
                }
            }
        });
    }


    public void initAdapter() {
        //给adapter设置绑定RV
        mAdapter = getMineAdapter();
        // The adapter comes from getMineAdapter once and is kept in mAdapter.
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        View emptyView = View.inflate(this, R.layout.item_empty, null);
        // This empty view replaces the rows whenever the adapter has no data.
        mAdapter.setEmptyView(emptyView);
        // Child-view clicks are routed to this activity's onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No page counter exists here, so a refresh only marks the state before reloading.
                refreshState = Constant.RefreshState.STATE_REFRESH;
				initData();
                // The refresh animation is ended right after initData returns, independent of when
                // the data actually arrives.
                BaseRecyclerActivity1.this.refreshLayout.finishRefresh();
            }
        });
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
