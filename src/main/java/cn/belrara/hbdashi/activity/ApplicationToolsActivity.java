/*
 * Tools screen. Its title bar and tool entries share one view. Choosing the periodic table hides
 * img_element and changes the title, and the back button then restores the tool grid instead of
 * closing. The other three entries do nothing yet. Umeng statistics are reported in onResume and
 * onPause.
 */
package cn.belrara.hbdashi.activity;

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

import java.util.List;

/**
 * 应用工具
 */

public class ApplicationToolsActivity extends BaseActivty {

    private List<Fragment> list;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.img_element)
    LinearLayout imgElement;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_applicationtools;
    }


    @Override
    public void initTitle() {
        // Back works in two steps: if img_element is hidden, it is shown again and the title
        // reset. Only when it is already visible does the activity finish.
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgElement.getVisibility() == View.GONE) {
                    imgElement.setVisibility(View.VISIBLE);
                    titleContent.setText("工具");
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same title the back handler restores.
        titleContent.setText("工具");
    }

    @OnClick({R.id.click_falvfagui, R.id.element_tab, R.id.unit_conversion, R.id.standard_curve})
    public void onViewClicked(View view) {
        // Only element_tab changes state; the other cases leave the screen as it is.
        switch (view.getId()) {
            //法律法规
            case R.id.click_falvfagui:

                break;
            //元素周期表
            case R.id.element_tab:

                imgElement.setVisibility(View.GONE);
                titleContent.setText("元素周期表");
                break;

                //单位换算
            case R.id.unit_conversion:

                break;

                //标准曲线
            case R.id.standard_curve:

                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
