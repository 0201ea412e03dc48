/*
 * Shows two lists for one service category, picked by the "type" intent extra. The demand list in
 * needList uses Specialist01Adapter, and the person list in the inherited mAdapter uses the
 * Specialist02Adapter that getMineAdapter returns. Every onResume calls initData, which chooses
 * one of three presenter requests from the type string. The presenter's reply comes back through
 * onSuccess, which fills both lists from the same response and ends the pull-to-refresh. The right
 * title button opens HairNeedsActivity and passes along the same type.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.Specialist01Adapter;
import cn.belrara.hbdashi.adapter.Specialist02Adapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.DefaultBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SpecialistActivity<T> extends BaseRecyclerActivity implements BaseView<T> {
    @BindView(R.id.need_list)
    RecyclerView needList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Specialist01Adapter adapter;
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.header)
    ClassicsHeader header;
    /**
     * Built when the field is initialised, with this activity as its view, so request results come
     * back through onSuccess and onFailed below.
     */
    private MyPresenter myPresenter=new MyPresenter(this);
    @BindView(R.id.titleRight)
    TextView titleRight;
    @Override
    protected String getContent() {
        // The same "type" extra serves as the title text, picks the request in initData and is
        // handed to both adapters.
        return getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        super.initView();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SpecialistActivity.this,HairNeedsActivity.class);
                intent.putExtra("type",getIntent().getStringExtra("type"));
                startActivity(intent);
            }
        });
        // Both layout managers refuse vertical scrolling, so neither list scrolls on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        needList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // This adapter belongs only to needList. It is separate from mAdapter, which onSuccess
        // fills with the person list.
        adapter=new Specialist01Adapter(this,getIntent().getStringExtra("type"));
        needList.setAdapter(adapter);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_specialist;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        // Creates a new adapter on every call, tied to the same type extra as needList's adapter.
        return new Specialist02Adapter(this,getIntent().getStringExtra("type"));
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        // If the extra is absent, getStringExtra returns null and this equals call throws a
        // NullPointerException. For any of the three values, one request goes out with the current
        // user id. Any other value sends nothing, so both lists keep their old contents.
        if (getIntent().getStringExtra("type").equals("找管家")){
            myPresenter.findbutlerdefault(map);
        }else if (getIntent().getStringExtra("type").equals("找写手")){
            myPresenter.findwriterdefault(map);
        }else if (getIntent().getStringExtra("type").equals("找专家")){
            myPresenter.findexpertdefault(map);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requesting data on every resume reloads both lists each time the activity comes back to
        // the front, for example after HairNeedsActivity closes.
        initData();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T data) {
        // Replies of other types, or with a code other than "200", change nothing here, including
        // the refresh state.
        if (data instanceof DefaultBean){
            DefaultBean bean= (DefaultBean) data;
            if (bean.getCode().equals("200")){
                refreshLayout.finishRefresh();
                // One response feeds both lists: getPerson goes to mAdapter and getDemand goes to
                // needList's adapter. loadMoreEnd marks the person list as complete, because the
                // whole list arrives in this single reply.
                mAdapter.setNewData(bean.getData().getPerson());
                mAdapter.loadMoreEnd();
                adapter.setNewData(bean.getData().getDemand());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        refreshLayout.finishRefresh();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
