/*
 * Base activity with a ViewPager and a CommonTabLayout that shows four fixed tabs. onCreate sets
 * the subclass layout. initView then runs initFragmentList, initViewPager and initTitle in that
 * order, so the page list exists before getPagerAdapter is called. tl_2 links tab taps and page
 * swipes both ways, and the intent extra "position" picks the starting page.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.entity.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Random;

public abstract class MyBasePagerActivity extends AppCompatActivity {

    private CommonTabLayout mtabLayout;
    private ViewPager viewPager;
    public LinearLayout titleLeft;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The four tab titles are fixed here rather than taken from the subclass, and tab positions
     * map one-to-one to pager positions.
     */
    private String[] mTitles = {"动态", "课件", "解答", "评价"};
    private int[] mIconUnselectIds = {
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1};
    private int[] mIconSelectIds = {
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1};

    Random mRandom = new Random();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        initFragmentList();
        initViewPager();
        initTitle();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mtabLayout = (CommonTabLayout) findViewById(R.id.vptable);
        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tl_2();
        // This runs after tl_2 and overrides its setCurrentItem(1). With no "position" extra the
        // pager opens on page 0, and with position 2 it opens on page 2.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    protected void initTitle() {
        // titleLeft is looked up by id here rather than through a binding, and tapping it closes
        // the activity.
        titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected abstract String getContent();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract void initFragmentList();


    private void tl_2() {

        for (int i = 0; i < mTitles.length; i++) {
            // Icons are indexed by title position, and each icon array has exactly four entries,
            // one per title.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mtabLayout.setTabData(mTabEntities);
        mtabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               mtabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 1 stays selected only until initViewPager applies the intent's position right after
        // this returns.
        viewPager.setCurrentItem(1);
    }

    protected abstract int setLayoutId();


}
