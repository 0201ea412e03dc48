/*
 * Backs a ViewPager with a fixed list of fragments: the page count and each page come straight
 * from the list given to the constructor. Titles are delegated to the subclass's getPagetitle.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * * ViewPager 的 Fragment 适配器；各页标题由子类的 getPagetitle 给出
 */
public abstract class BasePageFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public BasePageFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so changes the caller makes to it show up in getCount and
        // getItem.
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagetitle(position);
    }

    protected abstract CharSequence getPagetitle(int position);
}
