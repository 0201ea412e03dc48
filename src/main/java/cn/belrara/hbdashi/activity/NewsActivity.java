/*
 * Shows news in three tabs, "热点", "推荐" and "技术", each backed by its own list fragment, on top of
 * ButtonBasePagerActivity. The base class gets the tab titles from getmTitles, the fragments from
 * initFragmentList and the adapter from getPagerAdapter. list is null until initFragmentList has
 * run, so the adapter can only be built after it. Umeng page statistics are opened and closed
 * along with the activity's resume and pause.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.news.NewsListFragment1;
import cn.belrara.hbdashi.fragment.news.NewsListFragment2;
import cn.belrara.hbdashi.fragment.news.NewsListFragment3;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 资讯热点
 * </pre>
 */
public class NewsActivity extends ButtonBasePagerActivity{

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    private List<Fragment> list;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the cart icon on this screen.
        iv_cart.setVisibility(View.GONE);
    }

    @Override
    protected String[] getmTitles() {
        return new String[]{
                "热点", "推荐", "技术"
        };
    }
    @Override
    protected void initFragmentList() {

        list = new ArrayList<>();

        // Fragment order must match the titles: index 0 is 热点, 1 is 推荐 and 2 is 技术.
        list.add(new NewsListFragment1());
        list.add(new NewsListFragment2());
        list.add(new NewsListFragment3());

    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list){

            @Override
            protected CharSequence getPagetitle(int position) {
                // Positions past 1 all fall to default, so any index from 2 upward is labelled 技术.
                switch (position) {
                    case 0:
                        return "热点";
                    case 1:
                        return "推荐";
                    default:
                        return "技术";
                }
            }
        };
    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面打开
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面关闭
        MobclickAgent.onPause(this);
    }

    @Override
    protected String getContent() {
        return "资讯要闻";
    }

}
