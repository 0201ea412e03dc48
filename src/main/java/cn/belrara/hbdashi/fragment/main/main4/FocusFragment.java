/*
 * Builds a nine-tab pager whose pages are the focus list fragments, with a fixed Chinese title for
 * each tab. initFragmentList fills the page list, getPagerAdapter wraps that same list in a
 * BasePageFragmentAdapter on the child fragment manager, and getmTitles supplies the titles as an
 * array. The list index, the switch position and the array index all refer to the same tab, so all
 * three must stay in the same order. list is null until initFragmentList runs, so it must run
 * before getPagerAdapter.
 */
package cn.belrara.hbdashi.fragment.main.main4;

import android.support.v4.app.Fragment;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerFragment1;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment1;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment2;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment3;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment4;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment5;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment6;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment7;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment8;
import cn.belrara.hbdashi.fragment.main.main4.focus.FocusFragment9;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends ButtonBasePagerFragment1 {

    /**
     * Page fragments in tab order, with index 0 as the first tab.
     */
    private List<Fragment> list;

    @Override
    protected void initFragmentList() {
        // The order is not numeric: FocusFragment5 is tab 0 and FocusFragment4 is tab 8, which
        // matches the title headers in those classes.
        list = new ArrayList<>();
        list.add(new FocusFragment5());
        list.add(new FocusFragment6());
        list.add(new FocusFragment9());
        list.add(new FocusFragment8());
        list.add(new FocusFragment7());
        list.add(new FocusFragment1());
        list.add(new FocusFragment2());
        list.add(new FocusFragment3());
        list.add(new FocusFragment4());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        return new BasePageFragmentAdapter(getChildFragmentManager(),getContext(),list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position){
                    case 0:
                        return "课件";
                    case 1:
                        return "讲义";
                    case 2:
                        return "大师";
                    case 3:
                        return "达人";
                    case 4:
                        return "问题";
                    case 5:
                        return "资讯要闻";
                    case 6:
                        return "行业动态";
                    case 7:
                        return "招聘信息";
                    // Position 8, the last tab, lands here, as would any higher index.
                    default:
                        return "环保机构";
                }
            }
        };
    }

    @Override
    protected String[] getmTitles() {
        // Holds the same titles as the switch, in the same order; the trailing comma adds no
        // element, so there are nine entries.
        return new String[]{"课件","讲义","大师","达人","问题","资讯要闻","行业动态","招聘信息","环保机构",};
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_base1;
    }
}
