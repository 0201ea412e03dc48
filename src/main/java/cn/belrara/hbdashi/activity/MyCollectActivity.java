/*
 * Shows the user's saved items as a tabbed pager of eleven fragment pages, one for each collection
 * category, under a fixed screen title. The base pager activity calls initFragmentList to build
 * the pages and getPagerAdapter to wrap them, and tabs gives each page its title by position. A
 * drop-down popup, toggled by the arrow image, lets the user jump to a category. The popup is
 * given mHandler and posts messages whose what codes the handler turns into pager positions.
 * Session time is reported to Umeng analytics in onResume and onPause.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BasePager02Activity;
import cn.belrara.hbdashi.fragment.my_collect.AnsowerFragment;
import cn.belrara.hbdashi.fragment.my_collect.BusinessFragment;
import cn.belrara.hbdashi.fragment.my_collect.CoursewareFragment;
import cn.belrara.hbdashi.fragment.my_collect.ExpertFragment;
import cn.belrara.hbdashi.fragment.my_collect.HandoutsFragment;
import cn.belrara.hbdashi.fragment.my_collect.LocalPolicyFragment;
import cn.belrara.hbdashi.fragment.my_collect.MasterFragment;
import cn.belrara.hbdashi.fragment.my_collect.OrganizationFragment;
import cn.belrara.hbdashi.fragment.my_collect.RecruitFragment;
import cn.belrara.hbdashi.fragment.my_collect.SpecialistFragment;
import cn.belrara.hbdashi.fragment.my_collect.TechinalFragment;
import cn.belrara.hbdashi.popwindow.MyCollectPopwindow;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BasePager02Activity {
    @BindView(R.id.click_zhankai)
    ImageView clickZhankai;
    @BindView(R.id.click_tab)
    LinearLayout clickTab;

    private MyCollectPopwindow popwindow;
    /**
     * Titles are looked up by the same index as list, so entry i here must name the fragment added
     * i-th in initFragmentList; both hold eleven entries.
     */
    private String[] tabs = {"行业动态", "招聘信息","环保机构", "课件", "讲义","技术资料", "地方政策", "问题", "达人", "大师", "专家/写手/管家"};
    private List<Fragment> list;
    @Override
    protected String getContent() {
        return "收藏";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collect;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHandler is set by a field initializer, so it already exists when onCreate runs and can
        // be handed to the popup here. The popup is created once and reused by the click listener
        // below.
        popwindow = new MyCollectPopwindow(this,mHandler);

        clickZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup: a tap while it is hidden drops it down anchored below
                // clickTab, and a tap while it is showing dismisses it.
                if (popwindow!=null){
                    if (!popwindow.isShowing()){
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
        // The order here fixes page positions: position 0 is BusinessFragment and position 10 is
        // SpecialistFragment, matching tabs and the handler's what codes.
        list = new ArrayList<>();
        list.add(new BusinessFragment());
        list.add(new RecruitFragment());
        list.add(new OrganizationFragment());

        list.add(new CoursewareFragment());
        list.add(new HandoutsFragment());
        list.add(new TechinalFragment());
        list.add(new LocalPolicyFragment());
        list.add(new AnsowerFragment());
        list.add(new ExpertFragment());
        list.add(new MasterFragment());
        list.add(new SpecialistFragment());

    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // The adapter receives list as initFragmentList built it, so that method must have run
        // before this one; getPagetitle reads tabs at the same position.
        BasePageFragmentAdapter adapter = new BasePageFragmentAdapter(getSupportFragmentManager(),this,list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                return tabs[position];
            }
        };
        return adapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Receives the popup's category choice; each code is 101 plus the target page, so what 104
     * selects position 3, the fourth fragment. Codes not listed match no case and leave the pager
     * where it is.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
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
                case 110:
                    viewPager.setCurrentItem(9);
                    break;
                case 111:
                    viewPager.setCurrentItem(10);
                    break;
                case 112:
                    viewPager.setCurrentItem(11);
                    break;
                case 113:
                    viewPager.setCurrentItem(12);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics session closes whenever the screen leaves
        // the foreground.
        MobclickAgent.onPause(this);
    }
}
