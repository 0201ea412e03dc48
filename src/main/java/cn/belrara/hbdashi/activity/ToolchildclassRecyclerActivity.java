/*
 * Lists the child entries of a tool category named by the "id" extra and opens the next screen for
 * a tapped entry. initData and every onRestart ask MyPresenter.toolchildclass for that id with
 * type "2". onSuccess replaces both the local data list and the adapter's contents, but only while
 * the base class is in refresh state. Item taps read data at the tapped position: entries whose
 * hasChild is "1" open ToolinfolistActivity for another level, and all others open
 * EnvironmentalLawRecyclerActivity.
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
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolchildclassRecyclerActivity extends BaseRecyclerActivity1 implements BaseView {

    @BindView(R.id.et_earch)
    EditText et_earch;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    /**
     * Mirrors the adapter's rows so item taps can read id, name and hasChild by position.
     */
    private List<ToolchildclassBean.Data> data = new ArrayList<>();
    private String id = "";
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_toolinfolist;
    }

    @Override
    protected String getContent() {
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
    public void initData() {
        id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Type "2" is sent with every request from this screen.
        map.put("type", "2");
        myPresenter.toolchildclass(map);
    }

    @Override
    protected void onRestart() {
        // Fetches the list again on returning from a stopped state, such as coming back from a
        // child screen.
        super.onRestart();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        myPresenter.toolchildclass(map);
    }

    @OnClick(R.id.titleRight)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                // Only reveals the search field; no search is run here.
                et_earch.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // hasChild "1" opens a further level; this screen's title and the decoded entry
                // name go along as title and secondtitle, together with comflg 1.
                if (data.get(position).hasChild.equals("1")) {
                    Intent intent = new Intent(ToolchildclassRecyclerActivity.this, ToolinfolistActivity.class);
                    intent.putExtra("comflg", 1);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("secondtitle", Uri.decode(data.get(position).name));
                    startActivity(intent);
                } else {
                    // Leaf entries open the list screen with the decoded entry name as its title.
                    Intent intent = new Intent(ToolchildclassRecyclerActivity.this, EnvironmentalLawRecyclerActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("title", Uri.decode(data.get(position).name));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        ToolchildclassBean homeBean = (ToolchildclassBean) result;
        if (homeBean.getCode().equals("200")) {
            // Only the refresh state is handled; results that arrive in any other state are
            // dropped, so nothing is appended.
            if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                if (data.size() > 0) {
                    // Clearing and then adding keeps data in step with the rows just given to the
                    // adapter.
                    data.clear();
                }
                data.addAll(homeBean.getData());
                mAdapter.setNewData(homeBean.getData());
            }
        }
    }

    @Override
    public void onFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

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
