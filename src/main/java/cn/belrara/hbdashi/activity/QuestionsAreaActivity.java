/*
 * Shows three question lists as tabbed pages, plus a popup for asking a new question. The base
 * pager activity receives the layout, screen title, tab titles, the fragment list from
 * initFragmentList and an adapter over that list. The popup starts AskQuestionsActivity with type
 * "1" under request 1001 or type "2" under request 1002. A RESULT_OK return refreshes the affected
 * lists and also marks this screen's own result as OK for its caller.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.questionsarea.QuestionsAreaListFragment1;
import cn.belrara.hbdashi.fragment.questionsarea.QuestionsAreaListFragment2;
import cn.belrara.hbdashi.fragment.questionsarea.QuestionsAreaListFragment3;
import cn.belrara.hbdashi.popwindow.AskQuestionsPopwindow;
import cn.belrara.hbdashi.util.OpenUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:提问区
 **/
public class QuestionsAreaActivity extends ButtonBasePagerActivity {


    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;

    @BindView(R.id.titleContent)
    TextView titleContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected String getContent() {
        return "提问区";
    }

    /**
     * Stays null until initFragmentList runs; getPagerAdapter hands it to the adapter as it
     * stands.
     */
    private List<Fragment> list;

    @Override
    protected String[] getmTitles() {
        return new String[]{"待解答", "悬赏", "已解答"};
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup exists only after onCreate. The null check in onViewClicked covers clicks that
        // arrive before then.
        askQuestionsPopwindow = new AskQuestionsPopwindow(this, new AskQuestionsPopwindow.onClickListener() {
            @Override
            public void onFree() {
                Intent intent = new Intent(mContext, AskQuestionsActivity.class);
                intent.putExtra("type","1");
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onpayMoney() {

                Constant.TalentId = "";
                Intent intent = new Intent(mContext, AskQuestionsActivity.class);
                intent.putExtra("type","2");
                startActivityForResult(intent, 1002);
            }
        });
    }

    @Override
    protected void initFragmentList() {
        fragment1 = kept(fragment1);
        fragment2 = kept(fragment2);
        fragment3 = kept(fragment3);
        list = new ArrayList<>();

        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
    }


    /**
     * Created with the activity, or taken back from the fragment manager after a recreate, so
     * initFragmentList and the refresh calls in onActivityResult use the instances shown.
     */
    private QuestionsAreaListFragment1 fragment1 = new QuestionsAreaListFragment1();
    private QuestionsAreaListFragment2 fragment2 = new QuestionsAreaListFragment2();
    private QuestionsAreaListFragment3 fragment3 = new QuestionsAreaListFragment3();


    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {

        // Page titles by position: 0 gives "解答", 1 gives "悬赏", and any other position gives "已解答".
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                CharSequence pageTitle;
                switch (position) {

                    case 0:
                        pageTitle = "解答";
                        break;
                    case 1:
                        pageTitle = "悬赏";
                        break;
                    default:
                        pageTitle = "已解答";
                        break;

                }

                return pageTitle;
            }
        };

    }


    private AskQuestionsPopwindow askQuestionsPopwindow;


    @OnClick({R.id.iv_cart, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The floating button toggles the ask popup at the bottom centre over fl_content; the
            // right title button opens AnswerSearchActivity.
            case R.id.iv_cart:
                if(askQuestionsPopwindow!=null){
                    if(!askQuestionsPopwindow.isShowing()){
                        askQuestionsPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }else{
                        askQuestionsPopwindow.dismiss();
                    }
                }





                break;
            case R.id.titleRight:
                OpenUtil.openActivity(this, AnswerSearchActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK return marks this screen's result OK whatever the request code. Request 1001
        // refreshes only the first list. Request 1002 refreshes the first and second lists, so a
        // successful paid question updates both the pending and the reward tabs.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            if (requestCode == 1001 && fragment1 != null) {
                fragment1.onFresh();
            }
            if (requestCode == 1002) {
                if (fragment1 != null) {
                    fragment1.onFresh();
                }
                if (fragment2 != null) {
                    fragment2.onFresh();
                }

            }
        }

    }


}
