/*
 * Shows the user's own published items as nine tabbed pages in a pager, with a dropdown popup that
 * can jump straight to any tab. The base pager activity calls initFragmentList and getPagerAdapter
 * and owns the viewPager used here. Tabs work only because the fragment list and the tabs array
 * run in the same order and have the same length. The popup is given mHandler, and the handler
 * turns message codes into pager indexes. Analytics sessions are opened in onResume and closed in
 * onPause.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BasePager02Activity;
import cn.belrara.hbdashi.fragment.myrelease.MyAnsowerFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyApparatusFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyConsumableFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyDetectionFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyQuestionFragment;
import cn.belrara.hbdashi.fragment.myrelease.MySpecialistFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyStewardFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyTransferFragment;
import cn.belrara.hbdashi.fragment.myrelease.MyWhriterFragment;
import cn.belrara.hbdashi.popwindow.MyReleasePopwindow;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BasePager02Activity {
    @BindView(R.id.click_tab)
    LinearLayout clickTab;
    @BindView(R.id.click_zhankai)
    ImageView clickZhankai;
    /**
     * Filled by initFragmentList, one fragment per page; position N here must be the page titled
     * tabs[N].
     */
    private List<Fragment> list;
    /**
     * Tab titles indexed by pager position. The adapter reads tabs[position], so every fragment
     * added to list needs a title at the same index, or title lookup goes out of bounds.
     */
    private String[] tabs = {"提问", "解答", "找专家", "找管家", "找写手",
            "检测分包", "危废转移", "耗材采购", "仪器设备采购"};
    private MyReleasePopwindow popwindow;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_myrelease;
    }

    @Override
    protected String getContent() {
        return "我的发布";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHandler is a field initializer, so it is already built when the activity object exists
        // and is never null here even though it is declared further down.
        popwindow = new MyReleasePopwindow(this,mHandler);
        clickZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expand icon toggles the popup: the first tap opens it just below the
                // tab strip (clickTab), the next tap closes it.
                if (popwindow!=null) {
                    if (!popwindow.isShowing()) {
                        popwindow.showAsDropDown(clickTab);
                    }else {
                        popwindow.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void initFragmentList() {
        // Builds a fresh list each call. The order fixes the pager index: question at 0, answer at
        // 1, and so on up to the equipment fragment at 8.
        list = new ArrayList<>();
        list.add(new MyQuestionFragment());
        list.add(new MyAnsowerFragment());
        list.add(new MySpecialistFragment());
        list.add(new MyStewardFragment());
        list.add(new MyWhriterFragment());
        list.add(new MyDetectionFragment());
        list.add(new MyTransferFragment());
        list.add(new MyConsumableFragment());
        list.add(new MyApparatusFragment());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Anonymous adapter subclass whose only job is to supply the page titles from tabs.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                return tabs[position];
            }
        };
    }
    // Messages 101..109 from the popup select the matching tab
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The code minus 101 gives the page index. For example, 105 selects index 4, the fifth
            // title in tabs. Any code outside 101..109 is ignored.
            switch (msg.what){
                case 101:
                    viewPager.setCurrentItem(0);
                    break;
                case 102:
                    viewPager.setCurrentItem(1);
                    break;
                case 103:
                    viewPager.setCurrentItem(2);
                    break;
                case 104:
                    viewPager.setCurrentItem(3);
                    break;
                case 105:
                    viewPager.setCurrentItem(4);
                    break;
                case 106:
                    viewPager.setCurrentItem(5);
                    break;
                case 107:
                    viewPager.setCurrentItem(6);
                    break;
                case 108:
                    viewPager.setCurrentItem(7);
                    break;
                case 109:
                    viewPager.setCurrentItem(8);
                    break;
            }

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Must pair with the onPause call below so the analytics SDK can time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
