/*
 * Abstract base for fragments that show a two-column grid RecyclerView inside a
 * SmartRefreshLayout, with pull-to-refresh and load-more paging. onCreateView inflates the
 * subclass layout, binds it and resets the page. It then sets up the grid, header and adapter, and
 * calls initData for the first load. initData decides from refreshState and currentPage whether to
 * replace or append items. A refresh resets the page to 1, while load-more only changes the state.
 * The layout must hold the ids recyclerView, refreshLayout and header.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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

public abstract class BaseRecyclerGirdFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Starts as refresh so the first initData call replaces the list; the listeners below switch
     * it later.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    // 当前页
    public int currentPage = 1;
    public View view;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter mAdapter;
    public GridLayoutManager layoutManager;
    private ClassicsHeader header;
    public List<String> list;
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
        // Inflated without a parent view, so the root's layout parameters are not resolved against
        // the container.
        view = View.inflate(getActivity(), setLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Set back to page 1 on each view creation, because the fragment's fields can outlive its
        // view.
        currentPage = 1;
        // initView comes first so that the adapter and grid exist when initData runs.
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
        // Relies on recyclerView and refreshLayout found in initRecycView just before.
        initAdapter();
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        header = (ClassicsHeader) view.findViewById(R.id.header);
        // The grid has two columns per row, so for example 5 items fill three rows, with one item
        // in the last row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // The header is shown only while it is pulled away from rest. Offset 0 hides it,
                // and a nonzero offset such as 30 shows it.
                if (offset == 0) {
                    // The outer field is named explicitly because the callback parameter called
                    // header shadows it.
                    BaseRecyclerGirdFragment.this.header.setVisibility(View.GONE);
                } else {
                    BaseRecyclerGirdFragment.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // While releasing, the header stays visible until it is back at offset 0.
                if (offset == 0) {
                    BaseRecyclerGirdFragment.this.header.setVisibility(View.GONE);
                }
            }
        });
    }


    public void initAdapter() {
        // A new adapter from the subclass replaces the previous one on every view creation.
        mAdapter = getBaseAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();//动画
        // The adapter displays this view whenever its data list is empty.
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
        // 设置刷新数据的监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh returns to page 1 in refresh state. finishRefresh is called as soon as
                // initData returns, not when its data arrives.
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
                // currentPage is not advanced here; that is left to initData or the code handling
                // its result.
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
