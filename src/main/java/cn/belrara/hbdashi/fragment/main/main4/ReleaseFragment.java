/*
 * Builds a five-tab pager over the release fragments, following the focus pager's pattern but on
 * ButtonBasePagerFragment with the fragment_base layout. initFragmentList fills the page list, and
 * getPagerAdapter hands that list to a BasePageFragmentAdapter on the child fragment manager. The
 * switch and getmTitles each give every position its title. The list, the switch cases and the
 * array must share one order, and the list must be built before the adapter is requested.
 */
package cn.belrara.hbdashi.fragment.main.main4;

import android.support.v4.app.Fragment;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerFragment;
import cn.belrara.hbdashi.fragment.main.main4.release.ReleaseFragment1;
import cn.belrara.hbdashi.fragment.main.main4.release.ReleaseFragment2;
import cn.belrara.hbdashi.fragment.main.main4.release.ReleaseFragment3;
import cn.belrara.hbdashi.fragment.main.main4.release.ReleaseFragment4;
import cn.belrara.hbdashi.fragment.main.main4.release.ReleaseFragment5;

import java.util.ArrayList;
import java.util.List;

public class ReleaseFragment extends ButtonBasePagerFragment {

    private List<Fragment> list;
    private ReleaseFragment1 fragment1 = new ReleaseFragment1();

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        if (fragment1 == null){
            fragment1 = new ReleaseFragment1();
        }
        // Classes are added out of numeric order, so ReleaseFragment5 is tab 2, followed by
        // ReleaseFragment3 and ReleaseFragment4.
        list.add(new ReleaseFragment1());// 达人秀
        list.add(new ReleaseFragment2());// 提问
        list.add(new ReleaseFragment5());// 解答
        list.add(new ReleaseFragment3());// 采购
        list.add(new ReleaseFragment4());// 合作
    }


    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getChildFragmentManager(),getContext(),list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position){
                    case 0:
                        return "达人秀";
                    case 1:
                        return "提问";
                    case 2:
                        return "解答";
                    case 3:
                        return "采购";
                    // Covers position 4 and any higher index.
                    default:
                        return "合作";
                }
            }
        };
    }

    @Override
    protected String[] getmTitles() {
        return new String[]{"达人秀","提问","解答","采购","合作"};
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_base;
    }
}
