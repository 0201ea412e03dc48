/*
 * Shows a paged list of messages fetched through MyPresenter and opens each one in
 * LinkUrlActivity. getData sends the current page with a limit of 20, and the answer comes back to
 * onSuccess. When the code is "200", onSuccess appends the page to Datalist, refreshes the adapter
 * over the whole list and registers the click, refresh and load-more listeners. Refresh clears
 * Datalist and asks for page 1 again, and load-more asks for the next page; both end in onSuccess,
 * with page and Datalist as the state these callbacks share.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.MessageListAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.MessageBean;
import cn.belrara.hbdashi.myretrofit.bean.XinList_Bean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 消息
 * </pre>
 */
public class NewMessageListActivity extends BaseActivty implements BaseView{

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.header)
    ClassicsHeader myexamslistHeader;
    @BindView(R.id.recyclerView)
    RecyclerView myexamslistRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout myexamslistSmartrefreshlayout;

    /**
     * Passes this activity as the BaseView, so results reach onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * One-based page number sent with every request; it is set back to 1 on refresh and raised by
     * one on load-more.
     */
    private int page=1;
    /**
     * Holds every page received so far; the adapter shows this list and the click handler reads
     * ids from it by position.
     */
    private List<XinList_Bean.DataBean> Datalist = new ArrayList<>();
    private MessageListAdapter mAdapter;
    private ArrayList<MessageBean> ml;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_message_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, since titleContent is a bound field and stays null until
        // binding has run.
        titleContent.setText("消息列表");
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // page goes in as a number, while limit is sent as the string "20".
        map.put("page", page);
        map.put("limit", "20");
        myPresenter.getXinList(map);
    }

    @Override
    public void onSuccess(Object model) {
        if (model instanceof XinList_Bean) {
            XinList_Bean xinList_bean = (XinList_Bean) model;
            // Any other code, or a model of another type, leaves the list untouched.
            if (xinList_bean.getCode().equals("200")) {//请求成功
                // A layout manager and adapter are built on the first successful response and
                // given the whole accumulated list, so after page 1 with 20 items and page 2 with
                // 5, the list shows all 25.
                if (mAdapter == null) {
                    myexamslistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                    mAdapter = new MessageListAdapter(this);
                    myexamslistRecyclerview.setAdapter(mAdapter);
                }
                Datalist.addAll(xinList_bean.getData());
                mAdapter.setNewData(Datalist);

                //点击item
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked position indexes Datalist, so with 25 items shown, position
                        // 22 opens the item whose id is Datalist.get(22).getId().
                        Intent intent = new Intent(NewMessageListActivity.this, LinkUrlActivity.class);
                        // 列表显示的是累积的数据，按位置取对应条目
                        intent.putExtra("LinkUrl", Constant.Base_Url + "announcement.aspx?i=" + Datalist.get(position).getId());
                        startActivity(intent);
                    }
                });

                //下拉刷新
                myexamslistSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Closes the header after a 2000 ms delay and marks it successful without
                        // waiting for the new data.
                        myexamslistSmartrefreshlayout.finishRefresh(2000, true);//传入false表示刷新失败
                        //清除之前数据
                        Datalist.clear();
                        mAdapter.notifyDataSetChanged();
                        //修改页码
                        page=1;
                        //重新请求
                        getData();
                    }
                });
                //上拉加载
                myexamslistSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshLayout) {
                        // Same delayed close for the footer; the next page is requested straight
                        // after.
                        myexamslistSmartrefreshlayout.finishLoadmore(2000, true);//传入false表示加载失败
                        //修改页码
                        page++;
                        //重新请求
                        getData();
                    }
                });

                //结束上拉加载
                myexamslistSmartrefreshlayout.finishLoadmore();
                //显示加载完成
                mAdapter.loadMoreEnd();
                //没有数据了显示没有数据
                if (xinList_bean.getData().size()==0) {
                    // An empty page ends paging: the refresh is closed, and the adapter's
                    // load-more is ended and switched off.
                    myexamslistSmartrefreshlayout.finishRefresh();
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                }

            }
        }
    }


    /**
     * Steps back the page raised by load-more, so the list keeps what it already had.
     */
    @Override
    public void onFailed(String msg) {
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
