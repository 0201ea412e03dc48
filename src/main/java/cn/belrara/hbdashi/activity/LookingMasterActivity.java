/*
 * Sets the screen title and fills a grid with ten placeholder entries through GirdViewTestAdapter,
 * and reports resume and pause to MobclickAgent. onCreate uses titleContent and gv1 right after
 * super.onCreate, so it relies on those @BindView fields being assigned by then.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.test.GirdViewTestAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LookingMasterActivity extends BaseActivty {


    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;

    private List<String> data = new ArrayList<>();
    private GirdViewTestAdapter gridViewAdapter;
    @BindView(R.id.gv1)
    GridView gv1;

    @Override
    protected int setLayoutId() {
        // Reuses the recruitment layout, which must contain titleLeft, titleContent and gv1 for
        // binding to succeed.
        return R.layout.activity_recruitment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("找大师");
        // Adds ten identical "1" entries before the adapter is built, so the grid shows ten cells.
        for (int i = 0; i < 10; i++) {
            data.add("1");
        }
        gridViewAdapter = new GirdViewTestAdapter(data, this);
        gv1.setAdapter(gridViewAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent pairs onResume with onPause to time each visit, so the two calls must stay
        // matched.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
