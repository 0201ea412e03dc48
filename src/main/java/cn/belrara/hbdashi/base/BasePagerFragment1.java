/*
 * Fragment base that inflates a layout with a scrollable TabLayout over a ViewPager, with the
 * pages coming from an adapter that a subclass supplies. onCreateView inflates setLayoutId and
 * calls initView. initView runs initFragmentList before initViewPager, so getPagerAdapter can
 * build on the finished list.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;

public abstract class BasePagerFragment1 extends Fragment {

    private TabLayout mtabLayout;
    private ViewPager viewPager;

    private View view;




    /**
     * 获取Layout布局id
     */
    protected abstract int setLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not passed as parent, so layout_ attributes on the root of the inflated
        // layout are ignored.
        view = View.inflate(getActivity(), setLayoutId(), null);
        initView();
        return view;
    }

    protected void initView() {

        initFragmentList();

        initViewPager();

    }

    private void initViewPager() {

        // Views are found inside the freshly inflated view, since it is not yet attached to the
        // activity.
        viewPager = view.findViewById(R.id.viewPager);
        mtabLayout = view.findViewById(R.id.vptable);

        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Scrollable mode lets tabs keep their natural width and scroll sideways. It must be set
        // before setupWithViewPager creates the tabs.
        mtabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mtabLayout.setupWithViewPager(viewPager);

    }

    protected abstract void initFragmentList();

    /**
     * 获取Adapter
     */
    protected abstract BasePageFragmentAdapter getPagerAdapter();



}
