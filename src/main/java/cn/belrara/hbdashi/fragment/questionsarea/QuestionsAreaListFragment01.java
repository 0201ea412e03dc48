/*
 * Fetches the type "0" question list through the presenter and shows at most its first five
 * entries in a list that does not scroll vertically, with no further paging. The presenter is
 * built with this fragment as its view, so initData sends the request and the reply arrives in
 * onSuccess or onFailed. onSuccess replaces the data field, and onItemChildClick reads that same
 * list by position, so the tapped row and the list index match. Taps lead to login, the answer
 * screen, the details screen or the full question area, and coming back from the full question
 * area with RESULT_OK reloads the list.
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
import cn.belrara.hbdashi.adapter.ProfessionQuestionlistAdapter;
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

public class QuestionsAreaListFragment01 extends BaseRecyclerFragment02 implements BaseView {
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void initView() {
        super.initView();
        // Vertical scrolling is switched off for this list, which holds at most five rows (see
        // onSuccess).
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
        // This fragment always asks for type "0". The inherited currentPage is never advanced
        // here, so every reload asks for the same page.
        map.put("type", "0");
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
        // This top-five list passes "1" as the second argument, while the paged fragments in this
        // package pass "0".
        return new ProfessionQuestionlistAdapter(getActivity(), "1");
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
                // An empty Constant.UserId is treated as not logged in, so the user is sent to
                // login instead of the answer screen.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), CommentQuestionActivity.class);
                    // position indexes the data field, which is the very list handed to the
                    // adapter in onSuccess, so the id belongs to the tapped row.
                    intent.putExtra("id", data.get(position).id);
                    startActivity(intent);
                }
                break;
            case R.id.click_item: //问答区详情页面跳转
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", "0");
                                // Only reward_type "1" sends "free"; every other value sends
                                // "vip".
                                if (data.get(position).reward_type.equals("1")){
                                    intent.putExtra("answerState", "free");
                                }else {
                                    intent.putExtra("answerState", "vip");
                                }
                startActivity(intent);
                break;
            case R.id.look_more: //查看更多
                // Request code 1001 is what onActivityResult checks before it reloads.
                startActivityForResult(new Intent(getContext(), QuestionsAreaActivity.class), 1001);
                break;
        }
    }

    @Override
    public void onFailed(String message) {
        // Only a failed load-more is reported to the adapter; any other failure leaves the current
        // rows as they are.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ProfessionQuestionlistBean) {
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) response;
            if (bean.getCode().equals("200")) { //接口返回code码为200，数据正常
                // Each success builds a new list, so a reload shows only the latest reply and
                // never appends to the old rows.
                data = new ArrayList<>();
                data.addAll(bean.getData());
                if (data.size() > 5) {
                    // subList keeps the first five items. For example, 8 items keep indexes 0 to 4
                    // and setSize gets 5, while 3 items stay whole and setSize gets 3.
                    data = data.subList(0, 5);
                }
                ((ProfessionQuestionlistAdapter) mAdapter).setSize(data.size());
                mAdapter.setNewData(data);
                // Tells the adapter there is nothing more to load, because this list never pages.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so leaving the question area any other way keeps the list
        // unchanged. Inside this method the Intent parameter named data hides the list field.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            initData();
        }
    }
}
