/*
 * Hosts four search result pages in a ViewPager under one search box. A search can come from the
 * Enter key or the search button. If the box is empty, it shows a toast and does nothing else.
 * Otherwise it hides the keyboard, stores the text in the shared Constant.home_search_key and
 * calls setKey only on the fragment of the page now shown. The first page shown comes from the
 * "index" extra.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.home_search.HomeSearchFragment1;
import cn.belrara.hbdashi.fragment.home_search.HomeSearchFragment2;
import cn.belrara.hbdashi.fragment.home_search.HomeSearchFragment3;
import cn.belrara.hbdashi.fragment.home_search.HomeSearchFragment4;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends ButtonBasePagerActivity {
    /**
     * Created with the activity, or taken back from the fragment manager after a recreate, so the
     * instances in the pager list are the ones that receive setKey.
     */
    private HomeSearchFragment1 fragment1 = new HomeSearchFragment1();
    private HomeSearchFragment2 fragment2 = new HomeSearchFragment2();
    private HomeSearchFragment3 fragment3 = new HomeSearchFragment3();
    private HomeSearchFragment4 fragment4 = new HomeSearchFragment4();
    private List<Fragment> list;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    @BindView(R.id.search_answer)
    EditText searchAnswer;
    @BindView(R.id.search_btn)
    TextView searchBtn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initFragmentList() {
        // The order here defines the page index: 0 answers, 1 regulations and standards, 2
        // technical data, 3 nearby people. It must match the titles and the getCurrentItem checks.
        fragment1 = kept(fragment1);
        fragment2 = kept(fragment2);
        fragment3 = kept(fragment3);
        fragment4 = kept(fragment4);
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
    }

    @Override
    protected String getContent() {
        return "搜索";
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Any position from 3 up gets the last title.
                switch (position) {
                    case 0:
                        return "答案";
                    case 1:
                        return "法规标准";
                    case 2:
                        return "技术资料";
                    default:
                        return "附近的人";
                }
            }
        };
    }

    @Override
    protected String[] getmTitles() {
        // Same titles in the same order as getPagetitle, so the two must be changed together.
        return new String[]{"答案", "法规标准", "技术资料", "附近的人"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields to the layout after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        searchAnswer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles either the search action code or an Enter key event. Returning true
                // consumes the key, so the EditText does not also handle it.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return !TextUtils.isEmpty(searchAnswer.getText().toString());
                    }
                    if (TextUtils.isEmpty(searchAnswer.getText().toString())) {
                        ToastUtils.showLong("请输入搜索内容");
                        // Empty input shows a toast and leaves the key event unconsumed.
                        return false;
                    }
                    ToolUtil.hintKeyBoard(HomeSearchActivity.this);
                    // The text is shared through this static field, since setKey is called with no
                    // argument.
                    Constant.home_search_key = searchAnswer.getText().toString();
                    // Only the visible page is notified. The other pages are not told about the
                    // new key here.
                    if (viewPager.getCurrentItem() == 0 && fragment1 != null) {
                        fragment1.setKey();
                    } else if (viewPager.getCurrentItem() == 1 && fragment2 != null) {
                        fragment2.setKey();
                    } else if (viewPager.getCurrentItem() == 2 && fragment3 != null) {
                        fragment3.setKey();
                    } else if (viewPager.getCurrentItem() == 3 && fragment4 != null) {
                        fragment4.setKey();
                    }
                    return true;
                }
                return false;
            }
        });
        // The first page comes from the "index" extra; a missing extra gives page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button path mirrors the key path: the same empty check, keyboard hide,
                // stored key and current-page notification.
                if (TextUtils.isEmpty(searchAnswer.getText().toString())) {
                    ToastUtils.showLong("请输入搜索内容");
                    return;
                }
                ToolUtil.hintKeyBoard(HomeSearchActivity.this);
                Constant.home_search_key = searchAnswer.getText().toString();
                if (viewPager.getCurrentItem() == 0 && fragment1 != null) {
                    fragment1.setKey();
                } else if (viewPager.getCurrentItem() == 1 && fragment2 != null) {
                    fragment2.setKey();
                } else if (viewPager.getCurrentItem() == 2 && fragment3 != null) {
                    fragment3.setKey();
                } else if (viewPager.getCurrentItem() == 3 && fragment4 != null) {
                    fragment4.setKey();
                }
            }
        });
    }
}
