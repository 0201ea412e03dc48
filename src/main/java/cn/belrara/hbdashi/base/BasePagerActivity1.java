/*
 * Base screen with a title bar, a scrollable design TabLayout and a ViewPager, filled by
 * subclasses that provide the layout, title, fragments and adapter. onCreate sets the layout,
 * binds views and then runs initFragmentList, initViewPager and initTitle in that order. That
 * order means the fragment list is ready before getPagerAdapter is called. The pager always opens
 * on its first page, because no start index is read from the intent.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;

public abstract class BasePagerActivity1 extends AppCompatActivity {

    public TextView titleContent;
    public LinearLayout titleLeft;

    private TabLayout mtabLayout;
    /**
     * Public, so subclasses can move between pages after setup.
     */
    public ViewPager viewPager;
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

        final BasePageFragmentAdapter pageAdapter = getPagerAdapter();
        viewPager.setAdapter(pageAdapter);
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll sideways
        // instead of squeezing many tabs into the screen width. It is set before the tabs are
        // built from the pager.
        mtabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mtabLayout.setupWithViewPager(viewPager);

    }

    protected void initTitle() {
        titleContent = (TextView) findViewById(R.id.titleContent);
        titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        //设置标题
        titleContent.setText(getContent());
        //设置点击事件
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area closes this screen.
                finish();
            }
        });
    }

    protected abstract void initFragmentList();

    protected abstract String getContent();

    /**
     * 获取Adapter
     */
    protected abstract BasePageFragmentAdapter getPagerAdapter();

    /**
     * 获取Layout布局id
     */
    protected abstract int setLayoutId();


}
