/*
 * Search screen for questions. The typed key and the current page go to
 * MyPresenter.professionquestionlist, and the reply comes back in onSuccess, which replaces or
 * extends the list shown by ProfessionQuestionlistAdapter. The inherited currentPage and
 * refreshState are shared by the Enter key, the search button, the return from the ask-question
 * screen and onSuccess. Every new search first resets the page to 1 and the state to refresh, then
 * calls initData. A popup opens AskQuestionsActivity in free or paid mode, and an OK result from
 * it reruns the search.
 */
package cn.belrara.hbdashi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ProfessionQuestionlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerActivity;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.AskQuestionsPopwindow;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页搜索页
 *
 */
public class AnswerSearchActivity extends BaseRecyclerActivity implements BaseView {

    /**
     * The presenter is given this activity as its BaseView, which receives onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * Rows now shown, indexed by adapter position in onItemChildClick. It is replaced on refresh
     * and appended to on load-more.
     */
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();

    @BindView(R.id.search_answer)
    EditText searchAnswer;

    @BindView(R.id.load_icon)
    LinearLayout loadIcon;

    @BindView(R.id.set_question)
    TextView setQuestion;

    @BindView(R.id.nodata)
    LinearLayout nodata;
    private AskQuestionsPopwindow askQuestionsPopwindow;
    @BindView(R.id.search_btn)
    TextView search_btn;

    @Override
    public int setLayoutId() {

        return R.layout.activity_answer_search;
    }

    @Override
    public void initView() {
        super.initView();


        // Prefills the box from the "key" extra only when that extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key"))) {
            searchAnswer.setText(getIntent().getStringExtra("key"));
        }

        askQuestionsPopwindow = new AskQuestionsPopwindow(this, new AskQuestionsPopwindow.onClickListener() {
            @Override
            public void onFree() {
                /**
                 * 免费提问
                 */
                Intent intent = new Intent(mContext, AskQuestionsActivity.class);
                // Type "1" asks for free mode and "2" for paid. Both use request code 1001, which
                // onActivityResult checks.
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onpayMoney() {
                /**
                 * 有偿悬赏
                 */
                Constant.TalentId = "";
                Intent intent = new Intent(mContext, AskQuestionsActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 1001);
            }
        });

        setQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles the popup, showing it at the bottom centre of fl_content or
                // dismissing it.
                if (askQuestionsPopwindow != null) {
                    if (!askQuestionsPopwindow.isShowing()) {
                        askQuestionsPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        askQuestionsPopwindow.dismiss();
                    }
                }
            }
        });

        searchAnswer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Fires for a key code of 3 or for any event whose key is Enter.
                if ((i == 3 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //点击了回车
                    if (TextUtils.isEmpty(searchAnswer.getText().toString())) {
                        ToastUtils.showLong("请输入搜索内容");
                        return false;
                    }
                    ToolUtil.hintKeyBoard(AnswerSearchActivity.this);
                    // Resetting to page 1 in refresh state makes onSuccess replace the list rather
                    // than append to it.
                    currentPage = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    initData();
                    return true;

                }
                return false;
            }
        });


        // Same checks and reset as the Enter path.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击搜索按钮
                if (TextUtils.isEmpty(searchAnswer.getText().toString())) {
                    ToastUtils.showLong("请输入搜索内容");
                    return;
                }
                ToolUtil.hintKeyBoard(AnswerSearchActivity.this);
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
            }
        });

    }


    @Override
    public void initData() {
        // Every caller passes through this guard, so no request is ever sent with an empty key.
        if (TextUtils.isEmpty(searchAnswer.getText().toString())) {
            return;
        }
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("key", searchAnswer.getText().toString());
        // After page 1 returns rows, currentPage is 2, so the next load requests page 2.
        parmMap.put("page", currentPage);

        // The loading view stays visible until onSuccess or onFailed hides it.
        loadIcon.setVisibility(View.VISIBLE);
        myPresenter.professionquestionlist(parmMap);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ProfessionQuestionlistAdapter(this, "0");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // position indexes data, which must match the adapter's order.
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(this, AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", "0");
                // reward_type "1" opens the details as "free"; any other value opens them as
                // "vip".
                if (data.get(position).reward_type.equals("1")) {
                    //免费
                    intent.putExtra("answerState", "free");
                } else {
                    intent.putExtra("answerState", "vip");
                }
                startActivity(intent);
                break;
            //评论别人的提问
            case R.id.tv_answer:
                //未登录时先去登录
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    //已登入
                    Intent intent1 = new Intent(this, CommentQuestionActivity.class);
                    intent1.putExtra("id", data.get(position).id);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The loading view is hidden for every reply, whatever its type or code.
        loadIcon.setVisibility(View.GONE);
        if (object instanceof ProfessionQuestionlistBean) {
            refreshLayout.finishRefresh();
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) object;
            // Only code "200" changes the list; other codes leave data, page and empty view
            // untouched.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A fresh list replaces the old rows. The adapter's size is set before the new
                    // data so it knows the total count.
                    data = new ArrayList<>();
                    data.addAll(bean.getData());
                    ((ProfessionQuestionlistAdapter) mAdapter).setSize(data.size());
                    mAdapter.setNewData(new ArrayList<>(data));
                } else {
                    data.addAll(bean.getData());
                    ((ProfessionQuestionlistAdapter) mAdapter).setSize(data.size());
                    mAdapter.addData(bean.getData());
                }


                // The empty view depends on the total row count, not on this page's rows.
                if (data.size() < 1) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    nodata.setVisibility(View.GONE);
                }

                // If page 1 returns 10 rows, currentPage becomes 2 and more can load. An empty
                // page ends loading and leaves the page unchanged.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        }

    }

    @Override
    public void onFailed(String msg) {
        // Failure hides the loading view and ends the refresh or load-more; the list, page and
        // state stay as they were.
        loadIcon.setVisibility(View.GONE);
        if (refreshState == Constant.RefreshState.STATE_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 reruns the search from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
            }
        }
    }

    @Override
    protected String getContent() {
        // Text the base class shows as the screen title.
        return "搜索";
    }
}
