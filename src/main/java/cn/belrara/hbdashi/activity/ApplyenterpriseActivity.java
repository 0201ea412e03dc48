/*
 * Enterprise certification screen. It sets its title to "评价", and its only action, the next-step
 * button, opens RewardActivity. Umeng statistics are reported on resume and pause.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.util.OpenUtil;

import com.umeng.analytics.MobclickAgent;

/**
 * 企业认证
 */
public class ApplyenterpriseActivity extends BaseActivty {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_applyenterprise;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This title replaces whatever text the layout's title view starts with.
        titleContent.setText("评价");
    }

    @OnClick(R.id.click_nextstep)
    public void onViewClicked(View view) {
        // click_nextstep is the only id routed here.
        switch (view.getId()) {
            case R.id.click_nextstep:
                /**
                 * 打赏
                 */
                OpenUtil.openActivity(this, RewardActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause for Umeng visit timing.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
