/*
 * Abstract base for fragments that show a vertical RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh, load-more paging, and both click and long-click on row child views.
 * onCreateView inflates the subclass layout, binds it and resets the page. It then wires the list,
 * header and adapter, and calls initData for the first load. initData reads refreshState and
 * currentPage to choose between replacing and appending data. A refresh resets the page to 1,
 * while load-more only switches the state. The layout must provide the ids recyclerView,
 * refreshLayout and header.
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

public abstract class BaseRecyclerFragment1 extends Fragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Read by initData to tell a refresh from a load-more; it starts as refresh so the first load
     * replaces the list.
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
    private ClassicsHeader header;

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
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container.
        view = View.inflate(getActivity(), setLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Reset on each view creation, since the fragment instance and its fields survive a view
        // being recreated.
        currentPage = 1;
        // initView must run before initData so that mAdapter and the views already exist.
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
        // Uses recyclerView and refreshLayout from initRecycView, so the two calls cannot be
        // swapped.
        initAdapter();
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // Kept in a private field that only the pull listener below uses; a missing id leaves it
        // null.
        header = (ClassicsHeader) view.findViewById(R.id.header);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Visibility follows the pull distance. Offset 0 means fully at rest, so GONE; any
                // other offset, for example 25, makes it VISIBLE.
                if (offset == 0) {
                    // The callback's own header parameter shadows the field, so the outer instance
                    // is named explicitly.
                    BaseRecyclerFragment1.this.header.setVisibility(View.GONE);
                } else {
                    BaseRecyclerFragment1.this.header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // During release the header is not hidden until it has returned to offset 0.
                if (offset == 0) {
                    BaseRecyclerFragment1.this.header.setVisibility(View.GONE);
                }
            }
        });
    }


    public void initAdapter() {
        // The subclass supplies a new adapter each time the view is created.
        mAdapter = getBaseAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();//动画
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty, null));
        mAdapter.setOnItemChildClickListener(this);
        // Long presses on row child views go to onItemChildLongClick, next to the normal child
        // clicks.
        mAdapter.setOnItemChildLongClickListener(this);
        // 设置刷新数据的监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh goes back to page 1 in refresh state. finishRefresh is
                // called once initData returns, regardless of when its data arrives.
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
                // Only the state changes for load-more; moving currentPage forward is left to
                // initData or its result handling.
                refreshState = Constant.RefreshState.STATE_LOADMORE;
                initData();
            }
        }, recyclerView);

    }

    /*******************
     * 设置ItemClick监听
     *******************/
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * Following the Android convention, returning true marks the long click as consumed.
     */
    public abstract boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

}
