/*
 * Hosts a tabbed pager of tool lists whose tabs come from a server call. onCreateView wires up the
 * views and the pop-up, then asks the presenter for the root classes. onSuccess builds an "all"
 * page with an empty id, adds one ToolListFragment1 per class, and attaches the pages and titles
 * to the pager and the sliding tab bar. The pop-up is given the Handler, whose message codes pick
 * the pager page. Until the server answers, the pager has no adapter.
 */
package cn.belrara.hbdashi.fragment.main;

import android.net.Uri;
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
import cn.belrara.hbdashi.fragment.tool.ToolListFragment1;
import cn.belrara.hbdashi.myretrofit.bean.ToolrootclassBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.InstrumentPopwindow;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainFragment2 extends Fragment implements BaseView {
    /**
     * Root view from onCreateView; initViewPager finds children through it, so it must run after
     * the inflate.
     */
    private View view;
    private String[] mTitle;

    private ViewPager viewPager;
    private SlidingTabLayout mtabLayout;
    private LinearLayout click_tab;
    private ImageView click_zhankai;
    /**
     * Pages built in onSuccess and null before the first successful response; getPagerAdapter
     * reads it, so it is only called from there.
     */
    private List<Fragment> list;
    private InstrumentPopwindow popwindow;

    private MyPresenter myPresenter;
    //标题
    private List<String> title;

    /**
     * Bound to the looper of the thread that creates the fragment. Maps codes sent by the pop-up
     * to pager pages: 101 shows page 0, and so on up to 110 for page 9, so 103 selects page 2.
     * Other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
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
            }
        }
    };

    /**
     * Presenter and title list are created here so both exist before onCreateView starts the
     * request.
     */
    public MainFragment2() {
        myPresenter = new MyPresenter(this);
        title = new ArrayList<String>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes from the layout are not
        // applied.
        view = View.inflate(getActivity(), R.layout.fragment_main2, null);
        initViewPager();
        // The request goes out only after the views are found, because onSuccess uses viewPager
        // and mtabLayout.
        myPresenter.toolrootclass();
        return view;
    }

    //初始化工具ViewPager
    private void initViewPager() {
        viewPager = view.findViewById(R.id.viewPager);
        mtabLayout = view.findViewById(R.id.vptable);

        click_zhankai = view.findViewById(R.id.click_zhankai);
        click_tab = view.findViewById(R.id.click_tab);
        // The pop-up receives mHandler, so its choices arrive as messages in handleMessage above.
        popwindow = new InstrumentPopwindow(getContext(), mHandler);
        click_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expand icon shows the pop-up below the tab strip, or hides it if it
                // is already showing.
                if (popwindow != null) {
                    if (!popwindow.isShowing()) {
                        popwindow.showAsDropDown(click_tab);
                    } else {
                        popwindow.dismiss();
                    }
                }
            }
        });
    }

    //设置工具viewPager tab
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Built over the current list with the child fragment manager, since the pages are nested
        // in this fragment. getPagetitle returns fixed labels for positions 0 to 3 and the same
        // label for every position from 4 on.
        return new BasePageFragmentAdapter(getChildFragmentManager(), getContext(), list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position) {
                    case 0:
                        return "全部";
                    case 1:
                        return "环保法";
                    case 2:
                        return "环评法";
                    case 3:
                        return "工程";
                    default:
                        return "环境监测";
                }
            }
        };
    }

    @Override
    public void onSuccess(Object o) {
        // Only root-class results are handled; other result types and non-200 codes change
        // nothing.
        if (o instanceof ToolrootclassBean) {
            ToolrootclassBean toolrootclassBean = (ToolrootclassBean) o;
            if (toolrootclassBean.getCode().equals("200")) {
                list = new ArrayList<Fragment>();
                // titles must stay parallel to the freshly built page list
                title.clear();
                // The first page uses an empty id and is titled 全部, ahead of the server's classes.
                list.add(ToolListFragment1.getInstance(""));
                title.add("全部");
                for (int i = 0; i < toolrootclassBean.getData().size(); i++) {
                    list.add(ToolListFragment1.getInstance(toolrootclassBean.getData().get(i).id));
                    // Class names are percent-decoded with Uri.decode before use as titles; for
                    // example, "%20" becomes a space.
                    title.add(Uri.decode(toolrootclassBean.getData().get(i).name));
                }
                // Three classes give four pages and four titles, since the leading page is added
                // to both lists.
                mTitle = title.toArray(new String[title.size()]);
                BasePageFragmentAdapter basePageFragmentAdapter = getPagerAdapter();
                viewPager.setAdapter(basePageFragmentAdapter);
                // The tab layout needs the pager's adapter already set and as many titles as
                // pages, hence this order.
                mtabLayout.setViewPager(viewPager, mTitle);
            }
        }
    }

    @Override
    public void onFailed(String error) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
