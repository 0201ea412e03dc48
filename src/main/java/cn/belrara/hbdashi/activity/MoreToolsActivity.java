/*
 * Loads the tool root categories once and lists them in a grid with two fixed local entries after
 * them. A tap routes by the entry's name. The two fixed labels open their own screens. Any other
 * entry opens EnvironmentalLawRecyclerActivity with that category's id and decoded name.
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
import cn.belrara.hbdashi.adapter.MoreToolsAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.ToolrootclassBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.widget.MyGridView;

import com.umeng.analytics.MobclickAgent;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MoreToolsActivity extends BaseActivty implements BaseView {

    private MoreToolsAdapter gridViewAdapter;
    /**
     * Grid positions index straight into this list, with server categories first and the two local
     * entries last.
     */
    private List<ToolrootclassBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @ViewInject(R.id.gv1)
    @BindView(R.id.gv1)
    MyGridView gv1;

    @Override
    protected int setLayoutId() {
        // The layout must contain titleContent, titleLeft and gv1.
        return R.layout.activity_recruitment;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on titleContent being bound by the time super.onCreate returns.
        titleContent.setText("更多工具");
        // Requested once per creation; the reply arrives in onSuccess.
        myPresenter.toolrootclass();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ToolrootclassBean) {
            ToolrootclassBean bean = (ToolrootclassBean) o;
            if (bean.getCode().equals("200")) {
                // Server entries are added before the local ones. With 5 categories, positions 0–4
                // are from the server and 5 and 6 are the two local entries.
                data.addAll(bean.getData());
                ToolrootclassBean.Data data1 = new ToolrootclassBean.Data();
                data1.setName("应用工具");
                data.add(data1);

                ToolrootclassBean.Data data2 = new ToolrootclassBean.Data();
                data2.setName("招聘求职");
                data.add(data2);

                // The adapter and the click listener are created only after a successful reply, so
                // the grid stays empty until then.
                gridViewAdapter = new MoreToolsAdapter(data, this);
                gv1.setAdapter(gridViewAdapter);
                gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Matching is by exact name, so a server category whose name equals one of
                        // the fixed labels also opens that fixed screen.
                        if (data.get(position).name.equals("招聘求职")) {
                            OpenUtil.openActivity(MoreToolsActivity.this, RecruitmentActivity.class);
                        } else if (data.get(position).name.equals("应用工具")) {
                            OpenUtil.openActivity(MoreToolsActivity.this, ApplicationToolsActivity.class);
                        } else {
                            Intent intent = new Intent(MoreToolsActivity.this, EnvironmentalLawRecyclerActivity.class);
                            intent.putExtra("id", data.get(position).id);
                            // The name is URL-decoded before it is used as the next screen's
                            // title.
                            intent.putExtra("title", Uri.decode(data.get(position).name));
                            startActivity(intent);
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
