/*
 * Abstract base for fragments that show a vertical RecyclerView with an adapter and item child
 * clicks, but no pull-to-refresh or load-more handling. onCreateView inflates the subclass layout,
 * binds it and resets the page. It then attaches the layout manager and adapter, and calls
 * initData once. Only the subclass can move to other pages.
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

import java.util.List;

public abstract class BaseRecyclerFragment02 extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Nothing in this class changes it after its initial value, so it stays at refresh unless a
     * subclass sets it.
     */
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    // 当前页
    public int currentPage = 1;
    public View view;
    public RecyclerView recyclerView;
    public BaseQuickAdapter mAdapter;
    public LinearLayoutManager layoutManager;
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
        view = View.inflate(getActivity(), setLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Set back to the first page every time the view is recreated, because the fragment's
        // fields can outlive its view.
        currentPage = 1;
        // initView goes first so the adapter and list exist before initData fills them.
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
        // Depends on recyclerView, which initRecycView has just looked up.
        initAdapter();
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecycView() {
        // The layout must contain the id recyclerView, or setLayoutManager throws on a null
        // reference.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }


    public void initAdapter() {
        // Each view creation gets a new adapter from the subclass.
        mAdapter = getBaseAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();//动画
        // Shown instead of rows whenever the adapter has no data.
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty, null));
        // Clicks on child views inside rows are routed to the abstract onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    /*******************
     * 设置ItemClick监听
     *******************/
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
