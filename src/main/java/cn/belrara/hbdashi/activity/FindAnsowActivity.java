/*
 * Find-answer screen with a three-tab pager of question lists, a flow of hot-search tags and a
 * grid of major fields. initView requests the hot searches and the field list. Both answers arrive
 * in onSuccess, which tells them apart by bean type and rebuilds the tag flow or the grid. Tapping
 * a tag or the search box opens AnswerSearchActivity. Tapping a field opens
 * WastegasRecyclerActivity, or MoreClassificationActivity for the extra cell added at the end.
 * getPagerAdapter reads the list that initFragmentList fills, so the two must be called in that
 * order.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.adapter.MajorFieldAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.questionsarea.QuestionsAreaListFragment01;
import cn.belrara.hbdashi.fragment.questionsarea.QuestionsAreaListFragment02;
import cn.belrara.hbdashi.fragment.questionsarea.QuestionsAreaListFragment03;
import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.MyGridView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindAnsowActivity<T> extends ButtonBasePagerActivity implements View.OnClickListener, BaseView<T>, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.search_answer)
    TextView searchAnswer;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.gv2)
    MyGridView gv2;
    /**
     * Decoded hot-search texts. Tag positions index into this list, and onSuccess replaces it with
     * a new list on each reply.
     */
    private ArrayList<String> mRecordsContentList;
    private TagAdapter mRecordsAdapter = null;
    private MyPresenter myPresenter;
    private MajorFieldAdapter majorFieldAdapter;
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public int currentPage = 1;
    /**
     * Rows that onItemChildClick reads by the tapped position.
     */
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();
    /**
     * Field entries shown in gv2, plus one extra cell added by onSuccess. Grid positions index
     * into this list.
     */
    private List<MajorfieldlistBean.Data> majorFieldBeans = new ArrayList<>();

    public FindAnsowActivity() {
        mRecordsContentList = new ArrayList<>();
        // The presenter reports to this activity, so both requests made in initView are answered
        // in onSuccess or onFailed.
        myPresenter = new MyPresenter(this);
    }


    @Override
    protected String[] getmTitles() {
        // Tab titles in pager order. getPagetitle gives the same three labels.
        return new String[]{"待解答", "悬赏", "已解答"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getContent() {
        return "找答案";
    }

    @Override
    protected void initView() {
        super.initView();
        // The two requests are independent and may be answered in either order. onSuccess handles
        // each one by its bean type.
        myPresenter.questionhotsearch(new HashMap<String, Object>());
        myPresenter.majorfieldlist();
        // Both listeners lead to onClick, which chooses the action by view id.
        titleLeft.setOnClickListener(this);
        searchAnswer.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_ansow;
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.search_answer:
                OpenUtil.openActivity(this, AnswerSearchActivity.class);
                break;
        }
    }

    public void setHistroy() {
        // A new adapter is built over the current mRecordsContentList each time, so a later reply
        // replaces the whole tag set instead of adding to it.
        mRecordsAdapter = new TagAdapter(mRecordsContentList) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Inflated with tagFlowLayout as parent but not attached to it, so layout params
                // come from the parent while the flow layout adds the view itself.
                TextView tvTagContent = (TextView) LayoutInflater.from(FindAnsowActivity.this).inflate(R.layout.tv_history, tagFlowLayout, false);
                tvTagContent.setText(o.toString());
                return tvTagContent;
            }

        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(FindAnsowActivity.this, AnswerSearchActivity.class);
                // The tag text was already passed through Uri.decode, so the key extra carries the
                // decoded text.
                intent.putExtra("key", mRecordsContentList.get(position));
                startActivity(intent);
            }
        });
    }

    private List<Fragment> list;

    @Override
    protected void initFragmentList() {
        // Fragment order must match the tab titles: position 0, 1 and 2 hold the three
        // question-list fragments in the same order as getmTitles.
        list = new ArrayList<>();
        list.add(new QuestionsAreaListFragment01());
        list.add(new QuestionsAreaListFragment02());
        list.add(new QuestionsAreaListFragment03());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Every position above 1 falls through to the last label, so position 2 gets 已解答.
                switch (position) {
                    case 0:
                        return "待解答";
                    case 1:
                        return "悬赏";
                    default:
                        return "已解答";
                }

            }
        };
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T response) {
        // Hot-search names are passed through Uri.decode before display, so an entry containing
        // %20 is shown with a space in that place.
        if (response instanceof TypeBean) {
            TypeBean bean = (TypeBean) response;
            if (bean.getCode().equals("200")) {
                // A fresh list replaces the old one. The adapter and the tag click handler built
                // in setHistroy both read this field, so they see the new entries.
                mRecordsContentList = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    mRecordsContentList.add(Uri.decode(bean.getData().get(i).getName()));
                }
                setHistroy();
            }
        } else if (response instanceof MajorfieldlistBean) {
            MajorfieldlistBean bean = (MajorfieldlistBean) response;
            if (bean.getCode().equals("200")) {
                majorFieldBeans = new ArrayList<>();
                majorFieldBeans.addAll(bean.data);
                // The extra cell carries only a name. The tap handler tells it apart by comparing
                // names, not by its position at the end.
                MajorfieldlistBean.Data more = new MajorfieldlistBean.Data();
                more.name = "更多分类";
                majorFieldBeans.add(more);
                majorFieldAdapter = new MajorFieldAdapter(majorFieldBeans, this);
                gv2.setAdapter(majorFieldAdapter);
                gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The name is compared in its raw form, while the intent gets the
                        // Uri.decode form of it.
                        if (majorFieldBeans.get(position).name.equals("更多分类")) {
                            OpenUtil.openActivity(FindAnsowActivity.this, MoreClassificationActivity.class);
                        } else {
                            Intent intent = new Intent(FindAnsowActivity.this, WastegasRecyclerActivity.class);
                            intent.putExtra("id", majorFieldBeans.get(position).id);
                            intent.putExtra("name", Uri.decode(majorFieldBeans.get(position).name));
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // A field-list reply that is not 200 shows its server message. A hot-search reply
                // that is not 200 is dropped without a message.
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String err) {
        ToastUtils.showLong(err);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent1 = new Intent(this, AnswerDetailsActivity.class);
                intent1.putExtra("id", data.get(position).id);
                intent1.putExtra("title", "0");
                // Type 1 sets answerState to free and any other type sets it to vip. The title
                // extra is always 0.
                if (data.get(position).type.equals("1")) {
                    intent1.putExtra("answerState", "free");
                } else {
                    intent1.putExtra("answerState", "vip");
                }
                startActivity(intent1);
                break;
            case R.id.tv_answer:
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    Intent intent = new Intent(this, CommentQuestionActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    startActivity(intent);
                }
                break;
        }
    }
}
