/*
 * Base fragment that inflates a layout holding a RecyclerView and gives it a LinearLayoutManager,
 * which lays rows out vertically by default. In onCreateView, initView runs before the subclass's
 * initData, so recyclerView and layoutManager are ready when data loading starts. The fields are
 * public so subclasses can reach them. mAdapter and list are not assigned here.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseMain1Fragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    public List<String> list;
    public View view;
    public BaseQuickAdapter mAdapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so this view is the whole fragment view
        // returned below.
        view = View.inflate(getActivity(), R.layout.layout_recycler, null);

        // initView must come before initData because initData may use recyclerView.
        initView();
        initData();
        return view;
    }


    public void initView() {

        initRecycView();
    }

    private void initRecycView() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


    }

    public abstract void initData();

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        view.getId();
    }

}
