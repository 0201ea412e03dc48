/*
 * Shows the signed-in user's collected questions as a paged list and opens a question's details
 * when a row is tapped. initData sends uid, type "2" and the current page to the presenter. The
 * reply comes back through onSuccess, which uses the inherited refreshState to decide whether the
 * page replaces or extends the rows. currentPage advances only after a page that had rows, and the
 * data field mirrors the adapter's rows so a click position can be looked up in it.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMycollectionquestionlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMycollectionquestionlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我关注的 -> 问答
 */
public class FocusFragment7 extends BaseRecyclerFragment implements BaseView {

    /**
     * Holds the same row objects as the adapter, in the same order, so a click position indexes
     * straight into it; onSuccess keeps the two in step.
     */
    private List<UserMycollectionquestionlistBean.Data> data = new ArrayList<>();

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type", "2");
        map.put("page", currentPage);
        myPresenter.usermycollectionquestionlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMycollectionquestionlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                // adoptState "1" sends title "2" and any other value sends title "0"; a null
                // adoptState would make equals throw.
                if (data.get(position).adoptState.equals("1")) {
                    intent.putExtra("title", "2");
                } else {
                    intent.putExtra("title", "0");
                }

                // A missing or empty payMoeny, or one that parses to zero or less such as "0.00",
                // marks the answer free; "5" parses to 5.0 and marks it vip. A non-numeric value
                // makes Double.valueOf throw.
                if (TextUtils.isEmpty(data.get(position).payMoeny) || Double.valueOf(data.get(position).payMoeny) <= 0) {
                    intent.putExtra("answerState", "free");
                } else {
                    intent.putExtra("answerState", "vip");
                }

                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof UserMycollectionquestionlistBean) {
            UserMycollectionquestionlistBean userMycollectionquestionlistBean = (UserMycollectionquestionlistBean) o;
            // Replies with any code other than "200" leave the list untouched and mark load-more
            // as failed.
            if (userMycollectionquestionlistBean.getCode().equals("200")) {
                // A refresh drops the old rows and loads the reply's list as the whole dataset; a
                // load-more appends it to both the mirror and the adapter.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(userMycollectionquestionlistBean.getData());
                    mAdapter.setNewData(userMycollectionquestionlistBean.getData());

                } else {
                    data.addAll(userMycollectionquestionlistBean.getData());
                    mAdapter.addData(userMycollectionquestionlistBean.getData());
                }

                // An empty page ends load-more without advancing; a page with rows completes the
                // load and moves currentPage on, so a request for page 1 that returns 10 rows
                // leaves currentPage at 2.
                if (userMycollectionquestionlistBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failure is only reported during load-more, which is marked failed; a failed refresh
        // leaves the list as it was.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
