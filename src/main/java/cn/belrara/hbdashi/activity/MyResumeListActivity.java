/*
 * Shows a titled screen whose add button opens the resume editor in its "0" mode and then closes
 * itself, while analytics sessions follow onResume and onPause.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyResumeListActivity extends BaseActivty {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private List<String> data = new ArrayList<>();
    private List<Fragment> list;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myresumelist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("我的简历");
    }

    @OnClick(R.id.click_add)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.click_add) {
            Intent intent = new Intent(this,EditorResumeActivity.class);
            // The editor gets type "0" here, while MyResumeActivity's edit button sends "1".
            intent.putExtra("type","0");
            startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving the editor does not
            // return here.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call below so analytics can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
