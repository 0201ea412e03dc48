/*
 * Shows the type "0" question list page by page, appending each page the server returns until a
 * page comes back empty. initData requests the inherited currentPage, and onSuccess either
 * replaces or appends rows depending on the inherited refreshState. It advances currentPage only
 * when the page held items. The data field mirrors the adapter's rows so that onItemChildClick can
 * look up the tapped question by position, and onFresh starts a reload from page one.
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
import cn.belrara.hbdashi.adapter.ProfessionQuestionlistAdapter;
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

public class QuestionsAreaListFragment1 extends BaseRecyclerFragment implements BaseView {
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // The type is always "0"; page is whatever currentPage holds when the request is built.
        map.put("type", "0");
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
        // The paged lists pass "0" here, while the top-five lists pass "1".
        return new ProfessionQuestionlistAdapter(getActivity(), "0");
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
                // An empty user id sends the user to login rather than to the answer screen.
                if (Constant.UserId.equals("")){
                    OpenUtil.openActivity(getActivity(),LoginActivity.class);
                }else {
                    Intent intent = new Intent(getActivity(), CommentQuestionActivity.class);
                    // data is kept in step with the adapter on every success, so position selects
                    // the tapped question.
                    intent.putExtra("id",data.get(position).id);
                    startActivity(intent);
                }
                break;
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", "0");
                // Only reward_type "1" is "free"; every other value becomes "vip".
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
        // Only a load-more failure is passed to the adapter; a failed refresh leaves the shown
        // rows unchanged.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ProfessionQuestionlistBean) {
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) response;
            if (bean.getCode().equals("200")) {
                // On refresh, data is emptied and refilled while the adapter receives the reply's
                // own list, so both end up with the same items in the same order.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    // For a load-more, the page is appended to both lists, so earlier positions
                    // keep their meaning.
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }

                // For example, page 1 returns 10 items, so currentPage becomes 2 and loading
                // continues. If page 2 returns none, loadMoreEnd stops paging and currentPage
                // stays 2.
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
        // Page and state are set before initData because the request reads currentPage and
        // onSuccess reads refreshState.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


}
