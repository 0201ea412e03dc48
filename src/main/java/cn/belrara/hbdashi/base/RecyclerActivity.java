/*
 * Base activity for list screens with a title bar: a back control that finishes the activity and a
 * caption supplied by the subclass. onCreate sets the subclass layout, binds the title views
 * through ButterKnife, builds the list and adapter, then calls initData once. It wires no
 * pull-to-refresh or load-more listeners, so refreshState and currentPage keep their initial
 * values unless subclasses change them.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public List list = new ArrayList();
    public RecyclerView recyclerView;
    public BaseQuickAdapter mAdapter;
    public Context mContext;
    public SmartRefreshLayout refreshLayout;
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public int currentPage = 1;
    public LinearLayoutManager layoutManager;
    /**
     * Filled by ButterKnife.bind in onCreate; the layout must contain titleLeft and titleContent,
     * or binding fails before initView runs.
     */
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private ClassicsHeader header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        mContext = this;
        // Binding must come after setContentView and before initView, because initTitle uses the
        // bound title views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    public abstract void initData();

    protected void initView() {
        initTitle();
        initRecycView();
        initAdapter();
    }

    /**
     * Tapping the left title area closes the screen; the caption text comes from getContent.
     */
    public void initTitle() {
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleContent.setText(getContent());
    }

    /**
     * Only the RecyclerView is looked up and given a vertical LinearLayoutManager; refreshLayout
     * and header are not assigned in this class.
     */
    private void initRecycView() {
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

    }


    /**
     * Installs the subclass adapter with its load animation and an empty-state view shown when it
     * has no items, and sends child clicks to onItemChildClick.
     */
    public void initAdapter() {
        mAdapter = getMineAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setEmptyView(View.inflate(this, R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
    }

    protected abstract String getContent();

    @NonNull
    public abstract BaseQuickAdapter getMineAdapter();

    @Override
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
