/*
 * Category screen that asks MyPresenter.majorfieldlist for categories on create. When a
 * MajorfieldlistBean with code "200" arrives, it shows the categories in a grid. Tapping a cell
 * opens WastegasRecyclerActivity with that category's id and URL-decoded name. Other responses and
 * failures leave the grid empty; resume and pause are reported to MobclickAgent.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.MoreClassificationAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.widget.MyGridView;

import com.umeng.analytics.MobclickAgent;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MoreClassificationActivity extends BaseActivty implements BaseView {


    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;

    /**
     * Backs both the grid adapter and the click handler, which indexes it by position, so its
     * order is the order of the cells.
     */
    private List<MajorfieldlistBean.Data> data = new ArrayList<>();
    private MoreClassificationAdapter gridViewAdapter;
    @ViewInject(R.id.gv1)
    @BindView(R.id.gv1)
    MyGridView gv1;
    /**
     * Responses come back to onSuccess and onFailed on this activity.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruitment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category request is sent right after the title is set; the grid has no adapter until
        // a successful response arrives.
        titleContent.setText("更多分类");
        //网络请求当前页面数据
        myPresenter.majorfieldlist();
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof MajorfieldlistBean) {
            MajorfieldlistBean majorfieldlistBean = (MajorfieldlistBean) response;
            if (majorfieldlistBean.getCode().equals("200")) {
                // Appends the received items, then builds the adapter and click listener, so both
                // see the filled list.
                data.addAll(majorfieldlistBean.getData());
                gridViewAdapter = new MoreClassificationAdapter(data, this);
                gv1.setAdapter(gridViewAdapter);
                gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=new Intent(mContext,WastegasRecyclerActivity.class);
                        // position indexes data directly, so a tap on cell 3 sends data.get(3)'s
                        // id. The name goes through Uri.decode, which turns percent escapes such
                        // as %20 back into characters.
                        intent.putExtra("id",data.get(position).id);
                        intent.putExtra("name",Uri.decode(data.get(position).name));
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * Failures are not shown, and the grid stays as it was.
     */
    @Override
    public void onFailed(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
