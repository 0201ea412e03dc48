/*
 * Pages through type "2" questions, replacing or appending rows as each reply arrives, until an
 * empty page ends loading. initData asks for the inherited currentPage. onSuccess checks the
 * inherited refreshState to choose between a fresh list and an append, and it moves currentPage
 * forward only after a page that held items. The data field tracks the adapter's rows so that
 * onItemChildClick can map a tap position to a question, and onFresh reloads from page one.
 */
package cn.belrara.hbdashi.fragment.questionsarea;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.activity.CommentQuestionActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.adapter.ProfessionQuestionlistAdapter2;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionsAreaListFragment3 extends BaseRecyclerFragment implements BaseView {
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Type "2" is always sent, with the page taken from currentPage at call time.
        map.put("type", "2");
        map.put("page", currentPage);
        myPresenter.professionquestionlist(map);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // The paged lists pass "0" here, unlike the top-five lists, which pass "1".
        return new ProfessionQuestionlistAdapter2(getActivity(), "0");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_answer:
                // An empty Constant.UserId means not logged in, so the login screen opens.
                if (Constant.UserId.equals("")){
                    OpenUtil.openActivity(getActivity(),LoginActivity.class);
                }else {
                    Intent intent = new Intent(getActivity(), CommentQuestionActivity.class);
                    // data and the adapter hold the same rows, so position finds the tapped
                    // question's id.
                    intent.putExtra("id",data.get(position).id);
                    startActivity(intent);
                }
                break;
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", "2");
                // reward_type "1" sends "free"; anything else sends "vip".
                if (data.get(position).reward_type.equals("1")){
                    intent.putExtra("answerState", "free");
                }else {
                    intent.putExtra("answerState", "vip");
                }
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onFailed(String message) {
        // During a refresh a failure is not reported, and the old rows remain visible.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ProfessionQuestionlistBean) {
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) response;
            if (bean.getCode().equals("200")) {
                // A refresh rebuilds data from the reply and gives the adapter that reply's list,
                // so both hold the same rows in the same order.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    // A load-more adds the page to both lists, so existing positions stay valid.
                    mAdapter.addData(bean.getData());
                }

                // For example, a first page of 5 items moves currentPage from 1 to 2 and keeps
                // loading open; an empty reply calls loadMoreEnd and leaves currentPage where it
                // was.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }


            }
        }
    }

    public void onFresh() {
        // These two assignments must come before initData, which reads currentPage, because
        // onSuccess reads refreshState.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


}
