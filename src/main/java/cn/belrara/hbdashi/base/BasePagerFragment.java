/*
 * Fragment base that inflates a layout with a TabLayout over a ViewPager and fills the pager from
 * an adapter supplied by a subclass. onCreateView inflates setLayoutId, then initView runs
 * initFragmentList before initViewPager, so the fragment list exists when getPagerAdapter is
 * called.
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

public abstract class BasePagerFragment extends Fragment {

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
        // Inflating with a null parent leaves the container unused, so layout_ attributes on the
        // layout's root element are not applied.
        view = View.inflate(getActivity(), setLayoutId(), null);
        initView();
        return view;
    }

    protected void initView() {

        initFragmentList();

        initViewPager();

    }

    private void initViewPager() {

        // Lookups go through the inflated view rather than the activity, because the fragment's
        // views are not yet attached to the window here.
        viewPager = view.findViewById(R.id.viewPager);
        mtabLayout = view.findViewById(R.id.vptable);

        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The tabs are created from the adapter's pages, so the adapter is set first.
        mtabLayout.setupWithViewPager(viewPager);

    }

    protected abstract void initFragmentList();

    /**
     * 获取Adapter
     */
    protected abstract BasePageFragmentAdapter getPagerAdapter();



}
