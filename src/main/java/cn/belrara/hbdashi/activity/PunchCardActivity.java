/*
 * Shows the user's own punch-card list in a paged, pull-to-refresh recycler and lets the user like
 * items or pick several and delete them. Requests go through MyPresenter, and each reply comes
 * back to onSuccess or onFailed, where the reply type picks the branch. A list page is appended to
 * data, a delete reply reloads from page one, and any other reply is handled as a like reply. data
 * is the adapter's backing list, while pos and type carry the pending like from the tap to its
 * reply.
 */
package cn.belrara.hbdashi.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.MyBusinesslistAdapter2;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.ShanChuDaKa_Bean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunchCardActivity extends BaseRecyclerActivity implements BaseView {

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.ll_bottom_delete)
    LinearLayout ll_bottom_delete;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * True while the list is in edit mode. It is also read when a page arrives, so new rows get
     * the same edit flag.
     */
    private boolean isEdit;
    /**
     * Rows loaded so far across all pages. It is handed to the adapter as its data and indexed by
     * adapter position in the like handler.
     */
    private List<TalentlistBean.Data> data = new ArrayList<>();
    /**
     * Kind of the pending like request: "1" to like, "0" to unlike. onSuccess reads it to decide
     * whether to raise or lower the count.
     */
    private String type = "-1";
    /**
     * Index of the item whose like was requested, or -1 when no like is pending.
     */
    private int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right title button starts as the edit toggle. onViewClicked swaps its text between
        // edit and done.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("编辑");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.titleRight, R.id.tv_all_select, R.id.tv_all_shanchu_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:

                // Turning edit mode on only flags rows as editable. Turning it off also clears
                // every selection, so the next edit session starts with nothing picked.
                isEdit = !isEdit;
                if (isEdit) {
                    titleRight.setText("完成");
                    ll_bottom_delete.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        TalentlistBean.Data data = (TalentlistBean.Data) mAdapter.getData().get(i);
                        data.setEdit(true);

                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    titleRight.setText("编辑");
                    ll_bottom_delete.setVisibility(View.GONE);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        TalentlistBean.Data data = (TalentlistBean.Data) mAdapter.getData().get(i);
                        data.setSelect(false);
                        data.setEdit(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_all_select:


                // Marks every loaded row as selected. It doesn't toggle, so a second tap leaves
                // all rows selected.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    TalentlistBean.Data data = (TalentlistBean.Data) mAdapter.getData().get(i);
                    data.setSelect(true);


                }
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_all_shanchu_textview:
                //点击删除后拿到选中的id，堆和字符串拼接
                List<String> dataList = new ArrayList<>();
                // Collects the ids of selected rows from data, the same list the adapter shows.
                for (TalentlistBean.Data row : this.data) {
                    if (row.isSelect) {
                        dataList.add(row.id);
                    }
                }
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        String str = "";
                        // Joins the ids with commas and then drops the trailing one. For example,
                        // ids "5" and "9" give "5,9," and then "5,9".
                        for (int i = 0; i < dataList.size(); i++) {
                            str += dataList.get(i) + ",";
                        }
                        str = str.substring(0, str.length() - 1);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("ids", str);
                        map.put("uid", Constant.UserId);
                        // The reply arrives in onSuccess as a ShanChuDaKa_Bean, which reloads the
                        // list from page one.
                        myPresenter.userDaKa(map);
                    } else {

                        Toast.makeText(PunchCardActivity.this, "请选择删除", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        // The adapter reports like taps with the row index. A user with an empty id is sent to
        // login and no request is made.
        return new MyBusinesslistAdapter2(this, new MyBusinesslistAdapter2.onBtnClickListener() {
            @Override
            public void onZanClick(final int i) {
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(PunchCardActivity.this, LoginActivity.class);
                } else if (pos == -1) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", data.get(i).id);
                    map.put("uid", Constant.UserId);
                    // The sent type is the opposite of the row's state. A row with isLike "0" asks
                    // for a like ("1"), and any other value asks for an unlike ("0").
                    if (data.get(i).isLike.equals("0")) {
                        map.put("type", "1");
                        type = "1";
                    } else {
                        map.put("type", "0");
                        type = "0";

                    }
                    // Only one pending like is tracked. Further clicks are ignored until the reply
                    // resets pos.
                    pos = i;
                    myPresenter.talentlike(map);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {


    }


    @Override
    public void initData() {
        // Requests page currentPage for the current user. The reply lands in onSuccess as a
        // TalentlistBean.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.usertalentlist(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object t) {
        if (t instanceof TalentlistBean) {
            TalentlistBean bean = (TalentlistBean) t;
            if (bean.getCode().equals("200")) {
                // Pages loaded during edit mode get the edit flag too, so they match the rows
                // already shown.
                if (isEdit) {
                    for (TalentlistBean.Data row : bean.getData()) {
                        row.setEdit(true);
                    }
                }
                // New rows are appended, not swapped in, so page 2 follows page 1. Refresh and
                // delete empty data before reloading.
                data.addAll(bean.getData());
                mAdapter.setNewData(data);
                // The refresh and load-more listeners are set again on each successful page, and
                // each call replaces the one set before.
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // Pull-to-refresh ends its animation after 2000 ms, empties the list and
                        // requests page 1 again.
                        refreshLayout.finishRefresh(2000, true);//传入false表示刷新失败
                        data.clear();
                        mAdapter.notifyDataSetChanged();
                        currentPage = 1;
                        initData();
                    }
                });
                refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        refreshLayout.finishLoadmore(2000, true);//传入false表示加载失败
                        // Load-more asks for the next page, and its rows are appended in this
                        // method when they arrive.
                        currentPage++;
                        initData();
                    }
                });
                refreshLayout.finishLoadmore();
                mAdapter.loadMoreEnd();

                // With no rows at all, refresh is finished and load-more is turned off for the
                // empty list.
                if (data.size() == 0) {
                    refreshLayout.finishRefresh();
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                }
            }
        } else if (t instanceof ShanChuDaKa_Bean) {
            ShanChuDaKa_Bean shanChuDaKa_bean = (ShanChuDaKa_Bean) t;
            if (shanChuDaKa_bean.getCode().equals("200")) {
                data.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                initData();
                Toast.makeText(PunchCardActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any reply that is neither a list page nor a delete reply is taken as a like reply.
            TalentlikeBean bean = (TalentlikeBean) t;
            // A like reply that arrives with no pending index is ignored.
            if (pos < 0) {
                return;
            }
            if (bean.getCode().equals("200")) {
                if (type.equals("1")) {
                    // On a like, an empty count becomes "1" and a number goes up by one, so "4"
                    // becomes "5".
                    data.get(pos).isLike = "1";
                    if (TextUtils.isEmpty(data.get(pos).likeCount)) {
                        data.get(pos).likeCount = "1";
                    } else {
                        int val = Integer.valueOf(data.get(pos).likeCount);
                        val = val + 1;
                        data.get(pos).likeCount = String.valueOf(val);
                    }
                } else {
                    data.get(pos).isLike = "0";
                    // Unlike on an empty count leaves it at 0. Otherwise a numeric count is
                    // assumed, and the value may drop below zero.
                    if (TextUtils.isEmpty(data.get(pos).likeCount)) {
                        data.get(pos).likeCount = "0";
                    } else {
                        int val = Integer.valueOf(data.get(pos).likeCount);
                        val = val - 1;
                        data.get(pos).likeCount = String.valueOf(val);
                    }
                }
                mAdapter.notifyDataSetChanged();
                ToolUtil.showTip(bean.getMessage());
            }
            // Cleared whatever the reply code was, so the next like tap is accepted.
            pos = -1;
        }

    }

    @Override
    public void onFailed(String message) {
        // Frees the pending like slot, so a failed like doesn't block later taps.
        pos = -1;
        ToastUtils.showLong(message);
        // refreshState comes from the base activity. Only a failed load-more puts the adapter's
        // footer into its failed state.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    protected String getContent() {
        return "我的打卡";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_punch_card;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 友盟统计
         */
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 友盟统计
         */
        MobclickAgent.onPause(this);
    }


}
