/*
 * Builds a fragment with a ViewPager, a SlidingTabLayout bound to it and a drop-down tab popup.
 * onCreateView inflates the subclass layout, and initView runs initFragmentList before
 * initViewPager so that getPagerAdapter can use the prepared list. The popup receives mHandler,
 * and the messages it posts move the pager to a page. The tab strip follows those moves because
 * setViewPager links it to the pager. Tapping click_zhankai toggles the popup below click_tab.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.popwindow.FocusTabPopwindow;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ButtonBasePagerFragment1 extends Fragment {

    private SlidingTabLayout mtabLayout;
    private ImageView click_zhankai;
    private LinearLayout click_tab;
    private FocusTabPopwindow focusTabPopwindow;

    private ViewPager viewPager;


    private View view;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), setLayoutId(), null);
        initView();
        return view;
    }

    protected void initView() {
        initFragmentList();
        initViewPager();

    }

    private void initViewPager() {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mtabLayout = (SlidingTabLayout) view.findViewById(R.id.vptable);
        click_zhankai = view.findViewById(R.id.click_zhankai);
        click_tab = view.findViewById(R.id.click_tab);
        // mHandler is a field initialiser, so it already exists when this line passes it to the
        // popup.
        focusTabPopwindow = new FocusTabPopwindow(getContext(),mHandler);

        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        // SlidingTabLayout takes its tabs from the pager's adapter, so this call has to come after
        // setAdapter.
        mtabLayout.setViewPager(viewPager);
        click_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same popup instance is reused: one tap shows it anchored under click_tab,
                // and the next tap while it is showing dismisses it.
                if(focusTabPopwindow != null){
                    if(!focusTabPopwindow.isShowing()){
                        focusTabPopwindow.showAsDropDown(click_tab);
                    }else{
                        focusTabPopwindow.dismiss();
                    }
                }
            }
        });

    }


    protected abstract String[] getmTitles();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract void initFragmentList();

    protected abstract int setLayoutId();

    // Messages 101..110 from the tab popup select pages 0..9
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 101:
                    viewPager.setCurrentItem(0);
                    break;
                case 102:
                    viewPager.setCurrentItem(1);
                    break;
                case 103:
                    viewPager.setCurrentItem(2);
                    break;
                case 104:
                    viewPager.setCurrentItem(3);
                    break;
                case 105:
                    viewPager.setCurrentItem(4);
                    break;
                case 106:
                    viewPager.setCurrentItem(5);
                    break;
                case 107:
                    viewPager.setCurrentItem(6);
                    break;
                case 108:
                    viewPager.setCurrentItem(7);
                    break;
                case 109:
                    viewPager.setCurrentItem(8);
                    break;
                case 110:
                    viewPager.setCurrentItem(9);
                    break;
                default:
                    break;
            }
        }
    };





}
