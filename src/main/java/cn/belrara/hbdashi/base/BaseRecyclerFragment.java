/*
 * Abstract base for fragments that show a vertical RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh and load-more paging. onCreateView inflates the subclass layout, binds it and
 * resets the page. It then wires the list, header and adapter, and calls initData for the first
 * load. A subclass reads refreshState and currentPage in initData to decide whether to replace or
 * append items. A refresh resets both to the first page, while load-more only switches the state.
 * The layout must contain the ids recyclerView, refreshLayout and header.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

public abstract class BaseRecyclerFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Tells initData whether the pending request is a refresh or a load-more; it starts as refresh
     * so the first load replaces the list.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    // 当前页
    public int currentPage = 1;
    public View view;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter mAdapter;
    public LinearLayoutManager layoutManager;
    public List<String> list;
    public ClassicsHeader header;
    public int mark;

    Unbinder unbinder;

    /*******************
     * 获取Fragment布局ID
     *******************/
    public abstract int setLayoutId();

    /*******************
     * 根据不同页面获得不同Adapter
     *******************/
    @NonNull
    public abstract BaseQuickAdapter getBaseAdapter();

    /*******************
     * 初始化数据，不同页面加载不同数据
     *******************/
    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not resolved
        // against the container.
        view = View.inflate(getActivity(), setLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Reset on every view creation: the fragment instance and its fields can outlive the view,
        // so a recreated view starts again from the first page.
        currentPage = 1;
        // initView runs first so that mAdapter, recyclerView and refreshLayout already exist when
        // initData is called.
        initView();
        initData();
        return view;
    }

    /**
     * 初始化View
     */
    public void initView() {
        //初始化RecyclerView
        initRecycView();
        // Must follow initRecycView, because it uses the recyclerView and refreshLayout found
        // there; reversed, both would still be null.
        initAdapter();
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecycView() {
        // findViewById returns null for an id the layout lacks, and the later setLayoutManager and
        // listener calls would then throw.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        header = (ClassicsHeader) view.findViewById(R.id.header);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // The header shows only while it is pulled away from rest. For example, offset 0
                // sets it to GONE and offset 40 sets it to VISIBLE.
                if (offset == 0) {
                    // Refers to the outer field explicitly, because the callback parameter of the
                    // same name shadows it.
                    BaseRecyclerFragment.this.header.setVisibility(View.GONE);
                } else {
                    BaseRecyclerFragment.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // While the header is released it stays visible during the bounce back and is
                // hidden only once it returns to offset 0.
                if (offset == 0) {
                    BaseRecyclerFragment.this.header.setVisibility(View.GONE);
                }
            }
        });
    }


    public void initAdapter() {
        // A new adapter from the subclass replaces any earlier one each time the view is created.
        mAdapter = getBaseAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();//动画
        // The adapter shows this view in place of rows while its data list is empty.
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
        // 设置刷新数据的监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh sets the page back to 1 and the state to refresh before loading.
                // finishRefresh then runs as soon as initData returns, not when its data arrives.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                refreshLayout.finishRefresh();
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage is left unchanged here; advancing it to the next page is up to
                // initData or the code handling its result.
                refreshState = Constant.RefreshState.STATE_LOADMORE;
                initData();
            }
        }, recyclerView);

    }

    /*******************
     * 设置ItemClick监听
     *******************/
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
