/*
 * Abstract activity that shows a title bar with a back button over a ViewPager of fragments, with
 * a CommonTabLayout kept in step with the pager. onCreate sets the subclass layout, binds it and
 * calls initView. initView has the subclass build its fragment list, then attaches the pager
 * adapter and tabs, and finally sets the title. Tapping a tab moves the pager, and swiping the
 * pager moves the selected tab.
 */
package cn.belrara.hbdashi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.entity.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public abstract class ButtonBasePagerActivity extends AppCompatActivity {

    public ViewPager viewPager;

    public Context mContext;


    public TextView titleContent;

    public LinearLayout titleLeft;

    private CommonTabLayout mtabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Both icon arrays have four entries, so getmTitles may return at most four titles; a fifth
     * would index past their end.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1
    };
    private int[] mIconSelectIds = {
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1
    };


    protected abstract int setLayoutId();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract void initFragmentList();

    /**
     * The page of fresh's class that the fragment manager kept over a recreate, else fresh. The
     * pager shows the kept pages, so a subclass that calls its pages must hold these.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T kept(T fresh) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == fresh.getClass()) return (T) fragment;
        }
        return fresh;
    }

    protected abstract String[] getmTitles();

    protected abstract String getContent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks views up in the content
        // already set.
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    protected void initView() {
        // The fragment list is prepared before initViewPager asks the subclass for its pager
        // adapter.
        initFragmentList();
        initViewPager();
        initTitle();
    }

    /**
     * 创建FragmentlPagerAdapter并绑定ViewPager
     */

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mtabLayout = (CommonTabLayout) findViewById(R.id.vptable);
        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();


        viewPager.setAdapter(pagerAdapter);
        tl_2();
        // Runs after tl_2 and overrides its choice of page 1. For example, with no "position"
        // extra the pager ends on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private void tl_2() {
        // Replaces the list created at field initialization with a fresh one built from the
        // subclass titles.
        mTabEntities = new ArrayList<>();
        // Each tab pairs the title at index i with the icons at index i in both arrays.
        for (int i = 0; i < getmTitles().length; i++) {
            mTabEntities.add(new TabEntity(getmTitles()[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mtabLayout.setTabData(mTabEntities);
        mtabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tapped tab moves the pager to the same index.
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

                // Swiping to a page selects the matching tab, so both widgets show the same index.
                mtabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This choice is immediately replaced by the intent position set after tl_2 returns.
        viewPager.setCurrentItem(1);
    }

    protected void initTitle() {
        titleContent = (TextView) findViewById(R.id.titleContent);
        titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        // The title text comes from the subclass through getContent.
        titleContent.setText(getContent());
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back container closes this activity.
                finish();
            }
        });
    }


}
