/*
 * Lists the experts for one field id and opens a chosen expert's profile. The base recycler
 * activity supplies the page counter, the refresh state and mAdapter, built from getMineAdapter.
 * initData requests one page, and onSuccess replaces or appends the adapter's items and advances
 * currentPage. Item clicks open AskQuestionsActivity or WastegasActivity; the latter takes its id
 * from the local data list.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ProfessionPersonlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionPersonlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WastegasRecyclerActivity extends BaseRecyclerActivity implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;

    /**
     * Every page's items are appended here in arrival order; click_item reads the id from this
     * list by position, not from the adapter.
     */
    private List<ProfessionPersonlistBean.Data> data = new ArrayList<>();
    private String id = "";
    private String name = "";
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected String getContent() {
        // The title comes from the intent's "name" extra and is null if the launcher omits it.
        name = getIntent().getStringExtra("name");
        return name;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ProfessionPersonlistAdapter();
    }

    @Override
    public void initData() {
        // Reads the field id on every call and sends it as majorFieldId with the current page; the
        // reply goes to onSuccess.
        id = getIntent().getStringExtra("id");
        Map<String,Object> map = new HashMap<>();
        map.put("majorFieldId",id);
        map.put("page",currentPage);
        myPresenter.professionpersonlist(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_askquestion:    //提问
                Constant.TalentId = data.get(position).id;
                Intent intent = new Intent(this,AskQuestionsActivity.class);
                // Same type "2" as the ask button on the profile screen.
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.click_item:
                Intent intent1 = new Intent(this,WastegasActivity.class);
                // Passes the clicked item's id as the "id" extra that WastegasActivity.onCreate
                // reads.
                intent1.putExtra("id",data.get(position).id);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wastegasrecycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object t) {
        if(t instanceof ProfessionPersonlistBean) {
            ProfessionPersonlistBean professionPersonlistBean = (ProfessionPersonlistBean) t;
            // A non-200 code leaves the list, the adapter and the page counter untouched.
            if (professionPersonlistBean.getCode().equals("200")) {

                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data.clear();
                }
                data.addAll(professionPersonlistBean.getData());
                // A refresh replaces the adapter's items; any other state appends the page to
                // them.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(professionPersonlistBean.getData());
                } else {
                    mAdapter.addData(professionPersonlistBean.getData());
                }
                // A non-empty page moves currentPage from n to n+1 for the next load; an empty
                // page stops further load-more requests.
                if (professionPersonlistBean.getData().size() > 0) {
                    // 未加载完成
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    // 加载结束
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String message) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session reporting, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
