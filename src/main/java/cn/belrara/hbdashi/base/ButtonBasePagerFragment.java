/*
 * Builds a fragment whose inflated layout holds a ViewPager and a CommonTabLayout that are kept in
 * step with each other. onCreateView inflates the subclass layout. initView then runs
 * initFragmentList before initViewPager, so subclasses can fill their page list before
 * getPagerAdapter is asked for the adapter. tl_2 builds one tab per title and adds two listeners
 * that mirror selection both ways: tapping a tab moves the pager, and swiping a page moves the tab
 * indicator.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.entity.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Random;

public abstract class ButtonBasePagerFragment extends Fragment {

    private CommonTabLayout mtabLayout;
    private ArrayList<CustomTabEntity> mTabEntities;
    private ViewPager viewPager;


    private View view;
    /**
     * Both icon arrays hold five entries and tl_2 indexes them by title position, so getmTitles
     * must return at most five titles or building the tabs throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1};
    private int[] mIconSelectIds = {
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1, R.drawable.tab_home_selector1,
            R.drawable.tab_home_selector1};

    Random mRandom = new Random();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the inflater and container passed in play no
        // part in its layout parameters.
        view = View.inflate(getActivity(), setLayoutId(),null);
        initView();
        return view;
    }

    protected void initView(){
        initFragmentList();
        initViewPager();

    }

    private void initViewPager() {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mtabLayout = (CommonTabLayout) view.findViewById(R.id.vptable);

        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        // Tabs are built only after the adapter is set, so the setCurrentItem call at the end of
        // tl_2 acts on a pager that already has pages.
        tl_2();
    }

    private void tl_2() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < getmTitles().length; i++) {
            // TabEntity takes the selected icon before the unselected one, and each tab's title
            // comes from the same index as its icons.
            mTabEntities.add(new TabEntity(getmTitles()[i], mIconSelectIds[i], mIconUnselectIds[i]));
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
        // Starts on the first page, and onPageSelected moves the tab indicator with it.
        viewPager.setCurrentItem(0);
    }

    protected  abstract String[] getmTitles();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract void initFragmentList();
    
    protected abstract int setLayoutId();


}
