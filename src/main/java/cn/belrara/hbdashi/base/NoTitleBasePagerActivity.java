/*
 * Base activity with a ViewPager and a design-library TabLayout, with no title bar handling.
 * onCreate sets the subclass layout. initView then runs initFragmentList, initViewPager and the
 * empty initTitle hook in that order.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;

public abstract class NoTitleBasePagerActivity extends AppCompatActivity {

    private TabLayout mtabLayout;

    private ViewPager viewPager;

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
        mtabLayout = (TabLayout) findViewById(R.id.vptable);
        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from the adapter's page titles, so it comes
        // after setAdapter.
        mtabLayout.setupWithViewPager(viewPager);
        // Without a "position" extra the pager opens on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * Does nothing by default, and subclasses may override it to set up a title.
     */
    protected void initTitle() {

    }

    protected abstract String getContent();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract void initFragmentList();


    protected abstract int setLayoutId();


}
