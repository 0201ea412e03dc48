/*
 * Shows the user's collected questions as a paged list and routes taps on them. Each resume resets
 * to page 1 in refresh mode and calls initData, which sends uid and page to the presenter.
 * onSuccess then takes a ProfessionQuestionlistBean and either replaces or appends the rows. The
 * local data list is kept in step with the adapter's rows so that a click position maps back to
 * its item. currentPage, refreshState and mAdapter are inherited state shared by these methods.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

/*
  收藏 -> 问答
 */
public class AnsowerFragment extends BaseRecyclerFragment implements BaseView {
    private String type;
    /**
     * Holds the same rows as mAdapter, in the same order. onItemChildClick looks items up here by
     * adapter position, so it must be updated together with the adapter in onSuccess.
     */
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();

    public static AnsowerFragment getInstance(String type) {
        AnsowerFragment sf = new AnsowerFragment();
        sf.type = type;
        return sf;
    }

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page and the mode here means that coming back to this fragment reloads
        // page 1 and replaces the list, instead of appending to what was already shown.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("page", currentPage);
        myPresenter.usermycollectionquestionlist(params);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new ProfessionQuestionlistAdapter(getActivity(), "0");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", "0");
                // Items whose type is "1" open the details screen with answerState "free". Any
                // other type value, including an unexpected one, gets "vip".
                if (data.get(position).type.equals("1")) {
                    intent.putExtra("answerState", "free");
                } else {
                    intent.putExtra("answerState", "vip");
                }
                startActivity(intent);
                break;
            case R.id.tv_answer:
                // Answering needs a user id. When Constant.UserId is empty, the login screen opens
                // and no answer screen is started.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    Intent intent1 = new Intent(getActivity(), CommentQuestionActivity.class);
                    intent1.putExtra("id", data.get(position).id);
                    startActivity(intent1);
                }

                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ProfessionQuestionlistBean) {
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) o;
            // A response with any code other than "200" is ignored, so the rows, the page counter
            // and the load-more state stay as they were.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.setNewData(bean.getData());
                } else {
                    data.addAll(bean.getData());
                    mAdapter.addData(bean.getData());
                }
                // Example: page 1 returns 10 items, so currentPage becomes 2 and load-more stays
                // open. If page 2 then returns 0 items, loadMoreEnd is called and currentPage
                // stays at 2.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }
}
