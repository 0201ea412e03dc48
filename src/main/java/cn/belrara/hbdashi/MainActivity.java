/*
 * Hosts the five bottom-tab pages. onCreate builds one fragment per title, wires the tab bar to
 * showTab and opens tab 0. showTab hides the page on screen and then shows or adds the chosen one,
 * so each page is created once and kept. The activity registers itself in
 * MyApplication.mainActivity and finishes a pending login screen. onActivityResult passes media
 * chosen on the pages to TalentPublishActivity, and after a successful publish (request 2002) it
 * calls GoToPush on the 打卡 page.
 */
package cn.belrara.hbdashi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import cn.belrara.hbdashi.activity.TalentPublishActivity;
import cn.belrara.hbdashi.entity.TabEntity;
import cn.belrara.hbdashi.fragment.main.MainFragment1;
import cn.belrara.hbdashi.fragment.main.MainFragment2_new;
import cn.belrara.hbdashi.fragment.main.MainFragment3;
import cn.belrara.hbdashi.fragment.main.MainFragment4_New;
import cn.belrara.hbdashi.fragment.main.MainFragment5;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;

/**
 * 主界面：底部五个标签（首页、招聘、课程、打卡、我的）
 */
public class MainActivity extends AppCompatActivity {

    private CommonTabLayout mTabLayout;
    private String[] mTitles = {"首页", "招聘", "课程", "打卡", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MainFragment1 mainFragment1;
    private MainFragment4_New mainFragment4_New;
    private MainFragment5 mainFragment5;
    private Fragment[] fragments;
    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.mainActivity = this;
        // 登录完成后回到主界面，关闭登录页
        if (MyApplication.loginActivity != null) {
            MyApplication.loginActivity.finish();
            MyApplication.loginActivity = null;
        }
        mainFragment1 = new MainFragment1();
        mainFragment4_New = new MainFragment4_New();
        mainFragment5 = new MainFragment5();
        // The array index is the tab position and must follow the order of mTitles. Pages 1, 4 and
        // 5 are also kept in fields because onResume and onActivityResult call them.
        fragments = new Fragment[]{mainFragment1, new MainFragment2_new(), new MainFragment3(), mainFragment4_New, mainFragment5};
        for (String title : mTitles) {
            // Every tab gets the same selected and normal icon. Only the title differs.
            mTabEntities.add(new TabEntity(title, R.drawable.tab_main_selected, R.drawable.tab_main_normal));
        }
        mTabLayout = (CommonTabLayout) findViewById(R.id.tl_main);
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        showTab(0);
    }

    private void showTab(int position) {
        // Picking the tab already on screen does nothing. onTabReselect is empty too.
        if (position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // A page is added to fl_main only on its first visit. After that it is only hidden and
        // shown, so its views and loaded data survive switching tabs.
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.fl_main, fragments[position]);
        }
        // commitNow applies the change at once, so isAdded is already true on the next call and a
        // page is never added twice.
        transaction.commitNow();
        currentTab = position;
        // Keeps the tab bar in step when showTab is called from code, as with showTab(0) in
        // onCreate.
        mTabLayout.setCurrentTab(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainFragment5.setNoread();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is checked before the result code, so the city lookup reruns whatever the
        // settings page returned.
        if (requestCode == 0) {
            // 从定位设置页返回，重新定位
            mainFragment1.getCity();
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 首页和打卡页选好的图片或视频，交给发布页
            Intent intent = new Intent(this, TalentPublishActivity.class);
            // The file type comes from the shared Constant.fileType, not from the picker's result
            // intent.
            intent.putExtra("fileType", Constant.fileType);
            intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) PictureSelector.obtainMultipleResult(data));
            startActivityForResult(intent, 2002);
        } else if (resultCode == RESULT_OK && requestCode == 2002) {
            mainFragment4_New.GoToPush();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points here. If a newer MainActivity registered
        // before this one was destroyed, that newer reference is left alone.
        if (MyApplication.mainActivity == this) {
            MyApplication.mainActivity = null;
        }
    }
}
