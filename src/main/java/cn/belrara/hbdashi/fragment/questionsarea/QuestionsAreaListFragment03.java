/*
 * Fetches the type "2" question list through the presenter and shows up to five of its entries in
 * a list that does not scroll vertically, with loading ended after one reply. The presenter is
 * created with this fragment as its view, so a request from initData completes in onSuccess or
 * onFailed. onSuccess swaps in a new data list, the same one given to the adapter, which
 * onItemChildClick then reads by row position. Taps open login, the answer screen, the details
 * screen or the full question area, and a RESULT_OK return from the full question area repeats the
 * request.
 */
package cn.belrara.hbdashi.fragment.questionsarea;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.activity.CommentQuestionActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.QuestionsAreaActivity;
import cn.belrara.hbdashi.adapter.ProfessionQuestionlistAdapter2;
import cn.belrara.hbdashi.base.BaseRecyclerFragment02;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionsAreaListFragment03 extends BaseRecyclerFragment02 implements BaseView {
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void initView() {
        super.initView();
        // The layout manager forbids vertical scrolling; onSuccess keeps the list to five rows or
        // fewer.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Type "2" is fixed for this fragment. The inherited currentPage stays as it is, so
        // repeated requests fetch the same page.
        map.put("type", "2");
        map.put("page", currentPage);
        myPresenter.professionquestionlist(map);
    }

    @Override
    public int setLayoutId() {
        return R.layout.recycle_layout;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // "1" is the value the top-five lists pass; the paged lists pass "0".
        return new ProfessionQuestionlistAdapter2(getActivity(), "1");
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
                // An empty Constant.UserId means no logged-in user, so the login screen opens
                // instead.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), CommentQuestionActivity.class);
                    // data holds the same items, in the same order, as the adapter, so position
                    // picks the tapped question.
                    intent.putExtra("id", data.get(position).id);
                    startActivity(intent);
                }
                break;
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                // "title" is "2", matching the type this fragment requests.
                intent.putExtra("title", "2");
                // Any reward_type other than "1" is sent as "vip".
                if (data.get(position).reward_type.equals("1")) {
                    intent.putExtra("answerState", "free");
                } else {
                    intent.putExtra("answerState", "vip");
                }
                startActivity(intent);
                break;
            case R.id.look_more:
                // onActivityResult reloads only for this request code, 1001.
                startActivityForResult(new Intent(getContext(), QuestionsAreaActivity.class), 1001);
                break;
        }
    }

    @Override
    public void onFailed(String message) {
        // Only a load-more failure changes the adapter; other failures keep the rows as they were.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ProfessionQuestionlistBean) {
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) response;
            // Non-"200" replies are dropped without touching the rows.
            if (bean.getCode().equals("200")) {
                data = new ArrayList<>();
                data.addAll(bean.getData());
                if (data.size() > 5) {
                    // Trimming keeps the first five. For example, 12 items leave indexes 0 to 4
                    // and setSize gets 5, while 4 items leave all 4 and setSize gets 4.
                    data = data.subList(0, 5);
                }
                ((ProfessionQuestionlistAdapter2) mAdapter).setSize(data.size());
                mAdapter.setNewData(data);
                // No further page is ever requested, so loading is marked as finished.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled return does nothing. The parameter named data
        // hides the list field in this method.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            initData();
        }
    }
}
