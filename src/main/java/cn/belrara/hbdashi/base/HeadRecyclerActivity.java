/*
 * Base activity for a titled screen that shows a list in a RecyclerView wrapped in a
 * SmartRefreshLayout. onCreate sets the subclass layout and binds the title views. initView then
 * wires the title, the list and the adapter before the first initData call. Pull-to-refresh resets
 * currentPage to 1 and sets refreshState to STATE_REFRESH before calling initData. Reaching the
 * end of the list sets STATE_LOADMORE and calls initData again, so subclasses see through
 * refreshState which case started the call.
 */
package cn.belrara.hbdashi.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class HeadRecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    public LinearLayoutManager layoutManager;
    public BaseQuickAdapter mAdapter;
    public List list = new ArrayList();
    /**
     * Starts as STATE_REFRESH, so the first initData call from onCreate runs as a refresh.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    private ClassicsHeader header;
    public int currentPage = 1;

    public Context mContext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            // enableSlowWholeDocumentDraw has to be called before any WebView is created, which is
            // why it precedes setContentView; it exists only from API 21.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(setLayoutId());
        mContext = this;
        // Binding must follow setContentView, because titleLeft and titleContent are looked up
        // among the views it creates, and initTitle uses them right after.
        ButterKnife.bind(this);
        initView();
        // initData runs last, so the adapter and the refresh and load-more listeners already exist
        // when the first data arrives.
        initData();
    }

    protected void initView() {
        initTitle();
        initRecycView();
        initAdapter();
    }

    public void initTitle() {
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleContent.setText(getContent());
    }

    private void initRecycView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        // This ClassicsHeader field is shadowed by the listener parameters of the same name, hence
        // the HeadRecyclerActivity.this qualifier below.
        header = findViewById(R.id.header);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // The header is hidden whenever the pull offset is 0 and shown as soon as it
                // moves; on release it is hidden only once the offset is back to 0.
                if (offset == 0) {
                    HeadRecyclerActivity.this.header.setVisibility(View.GONE);
                } else {
                    HeadRecyclerActivity.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (offset == 0) {
                    HeadRecyclerActivity.this.header.setVisibility(View.GONE);
                }
            }
        });
    }

    public void initAdapter() {
        mAdapter = getMineAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        // The empty view is shown only while the adapter holds no data.
        mAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_main, null));
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                // finishRefresh is called as soon as initData returns, so the refresh indicator
                // stops without waiting for any work that initData leaves running.
                refreshLayout.finishRefresh();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only refreshState changes here; currentPage keeps its current value.
                refreshState = Constant.RefreshState.STATE_LOADMORE;
                initData();
            }
        }, recyclerView);

    }


    @NonNull
    public abstract BaseQuickAdapter getMineAdapter();


    protected abstract String getContent();

    protected abstract int setLayoutId();

    public abstract void initData();

}
