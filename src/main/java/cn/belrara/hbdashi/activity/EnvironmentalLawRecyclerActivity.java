/*
 * Shows a recycler list of tool child classes for one parent id passed in the launching intent, on
 * a base recycler activity that asks for the layout, title and adapter. initData requests the list
 * from the presenter, onRestart repeats that request with the remembered id, and onSuccess
 * replaces both the local data list and the adapter's contents. Tapping a row opens either
 * ToolinfolistActivity or another ToolchildclassRecyclerActivity depending on the row's hasChild
 * flag, forwarding the title chain.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ToolchildclassAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity1;
import cn.belrara.hbdashi.myretrofit.bean.ToolchildclassBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfolistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvironmentalLawRecyclerActivity extends BaseRecyclerActivity1 implements BaseView{
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.et_earch)
    EditText et_earch;
    /**
     * Mirrors the adapter's items so onItemChildClick can read the tapped row by position; it must
     * change together with the adapter or positions point at the wrong row.
     */
    private List<ToolchildclassBean.Data> data=new ArrayList<>();
    private boolean isSearch=false;
    /**
     * Set by the browse branch of initData and reused by onRestart; it is still the empty string
     * if onRestart runs before that branch.
     */
    private String id="";
    /**
     * Built in the field initializer, before onCreate, with this activity as its BaseView.
     */
    private MyPresenter myPresenter=new MyPresenter(this);


    @Override
    protected int setLayoutId() {
        return R.layout.activity_environmentallawrecycler;
    }

    @Override
    protected String getContent() {
        // The screen title comes straight from the intent's title extra, which is also forwarded
        // to every screen opened from here.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ToolchildclassAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        // The search branch forces refreshState to STATE_REFRESH and always asks for page 1 with
        // the current search text; the browse branch sends the intent's id with type 1.
        if (isSearch){
            refreshState= Constant.RefreshState.STATE_REFRESH;
            Map<String,Object> map=new HashMap<>();
            map.put("uid",Constant.UserId);
            map.put("search",et_earch.getText().toString());
            map.put("page",1);
            myPresenter.toolinfosearch(map);
        }else {
            id = getIntent().getStringExtra("id");
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("type", "1");
            map.put("uid", Constant.UserId);
            myPresenter.toolchildclass(map);
        }
    }

    /**
     * Returning to this activity re-sends the browse request, so the list is reloaded after a
     * screen opened from here closes; isSearch is not consulted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        map.put("uid", Constant.UserId);
        myPresenter.toolchildclass(map);
    }

    @OnClick({R.id.titleRight, R.id.titleRight_text})
    public void onViewClicked(View view) {
        // Only titleRight has a case, opening ToolinfolistActivity with comflg 0; a click on
        // titleRight_text reaches this switch and matches nothing.
        switch (view.getId()) {
            case R.id.titleRight:
                Intent intent = new Intent(this, ToolinfolistActivity.class);
                intent.putExtra("comflg", 0);
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // A hasChild value of 1 sends the row to ToolinfolistActivity with comflg 1; any
                // other value opens another level of ToolchildclassRecyclerActivity. A null
                // hasChild throws NullPointerException here.
                if (data.get(position).hasChild.equals("1")) {
                    Intent intent = new Intent(this, ToolinfolistActivity.class);
                    intent.putExtra("comflg", 1);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    // Uri.decode turns percent-escapes in the row name back into plain characters
                    // before it becomes the secondtitle extra.
                    intent.putExtra("secondtitle", Uri.decode(data.get(position).name));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, ToolchildclassRecyclerActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("secondtitle", Uri.decode(data.get(position).name));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Failures are shown in a short toast; the list keeps whatever it showed before.
     */
    @Override
    public void onFailed(String e) {
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
    @Override
    public void onSuccess(Object t) {
        ToolchildclassBean toolchildclassBean=(ToolchildclassBean)t;
        // A response is applied only when its code is the string 200 and refreshState is
        // STATE_REFRESH; any other response leaves data and the adapter unchanged.
        if (toolchildclassBean.getCode().equals("200")&&refreshState == Constant.RefreshState.STATE_REFRESH){
            if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                if (data.size()>0){
                    data.clear();
                }
                // data and the adapter receive the same list from the bean, which keeps positions
                // in onItemChildClick aligned with what is shown.
                data.addAll(toolchildclassBean.getData());
                mAdapter.setNewData(toolchildclassBean.getData());
            } else {
                data.addAll(toolchildclassBean.getData());
                mAdapter.addData(((ToolinfolistBean) t).getData());
            }
        }
    }
    /**
     * The MobclickAgent onResume and onPause calls are paired so Umeng analytics can time this
     * page's session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
