/*
 * Base screen that shows a title bar over a design TabLayout and a ViewPager, with subclasses
 * supplying the layout, title text, fragments and adapter. onCreate sets the layout and binds
 * views, then initView calls initFragmentList, then initViewPager, then initTitle. Calling them in
 * that order lets getPagerAdapter build on the list the subclass has just filled. The page that
 * opens first is read from the launching intent's "position" extra.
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

public abstract class BasePagerActivity extends AppCompatActivity {

    public TextView titleContent;
    public LinearLayout titleLeft;

    private TabLayout mtabLayout;
    private ViewPager viewPager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold viewPager, vptable, titleContent and titleLeft, since each lookup
        // is cast and used without a null check.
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
        // setupWithViewPager builds one tab per adapter page from its page titles, so the adapter
        // has to be attached first.
        mtabLayout.setupWithViewPager(viewPager);
        //设置初始显示
        int intExtra = getIntent().getIntExtra("position", 0);
        // A missing "position" extra gives 0, so the first page opens.
        viewPager.setCurrentItem(intExtra);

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
                // The clickable back area ends this activity.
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
