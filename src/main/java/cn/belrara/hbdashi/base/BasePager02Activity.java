/*
 * Base screen that shows a title bar above a sliding tab strip and a ViewPager, with subclasses
 * supplying the layout, the title text, the fragment list and the page adapter. onCreate sets the
 * layout and binds views, then initView runs initFragmentList, initViewPager and initTitle in that
 * order. That order lets a subclass fill its fragment list before getPagerAdapter is asked for the
 * adapter built from it. The first page shown comes from the "position" int extra of the launching
 * intent.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class BasePager02Activity extends AppCompatActivity {


    public ViewPager viewPager;
    private SlidingTabLayout mtabLayout;
    public TextView titleContent;
    public ImageView titleLeft;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain viewPager, vptable, titleContent and titleLeft, because the
        // lookups below cast and use them without null checks.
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
        mtabLayout = (SlidingTabLayout) findViewById(R.id.vptable);

        final BasePageFragmentAdapter pageAdapter = getPagerAdapter();
        viewPager.setAdapter(pageAdapter);
        // The pager gets its adapter before the strip is linked to it, so the strip can read the
        // pages when it builds its tabs.
        mtabLayout.setViewPager(viewPager);
        //设置初始显示
        int intExtra = getIntent().getIntExtra("position", 0);
        // Without a "position" extra the index defaults to 0, the first page.
        viewPager.setCurrentItem(intExtra);

        // Makes the adapter's observers reread the page data once the initial item has been
        // chosen.
        pageAdapter.notifyDataSetChanged();

    }

    protected void initTitle() {
        titleContent = (TextView) findViewById(R.id.titleContent);
        titleLeft = (ImageView) findViewById(R.id.titleLeft);
        //设置标题
        titleContent.setText(getContent());
        //设置点击事件
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back icon closes this screen.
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
