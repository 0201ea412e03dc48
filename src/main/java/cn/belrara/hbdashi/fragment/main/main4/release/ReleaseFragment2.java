/*
 * Lists the questions the signed-in user has posted, page by page, and opens a question's answer
 * details on tap. initData sends uid and the current page. onSuccess handles the
 * UserMyquestionlistBean reply, replacing the rows on refresh or appending on load-more according
 * to the inherited refreshState. It advances currentPage only after a non-empty page, and the data
 * field mirrors the adapter so a click position can be resolved.
 */
package cn.belrara.hbdashi.fragment.main.main4.release;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.HaveAnswerDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMyquestionlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMyquestionlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布 -> 发布问答
 */
public class ReleaseFragment2 extends BaseRecyclerFragment implements BaseView {

    /**
     * Kept in the adapter's row order, which click handling depends on.
     */
    private List<UserMyquestionlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);
        myPresenter.usermyquestionlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMyquestionlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        switch (view.getId()) {
            case R.id.click_item:

                Intent intent1 = new Intent(getActivity(), HaveAnswerDetailsActivity.class);
                intent1.putExtra("id", data.get(position).id);

                // answerCount is parsed as an integer: "3" sends title "2" and "0" sends title
                // "0". An empty or non-numeric count makes parseInt throw.
                if (Integer.parseInt(data.get(position).answerCount) > 0) {
                    intent1.putExtra("title", "2");
                } else {
                    intent1.putExtra("title", "0");
                }

                // An empty payMoeny, or one worth zero or less such as "0", marks the question
                // free; "2.5" marks it vip.
                if (TextUtils.isEmpty(data.get(position).payMoeny) || Double.valueOf(data.get(position).payMoeny) <= 0) {
                    intent1.putExtra("answerState", "free");
                } else {
                    intent1.putExtra("answerState", "vip");
                }


                startActivity(intent1);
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

        if (o instanceof UserMyquestionlistBean) {

            UserMyquestionlistBean userMyquestionlistBean = (UserMyquestionlistBean) o;

            if (userMyquestionlistBean.getCode().equals("200")) {

                // Refresh clears the mirror before filling it, so no rows from an earlier load
                // remain.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(userMyquestionlistBean.getData());
                    mAdapter.setNewData(userMyquestionlistBean.getData());

                } else {
                    data.addAll(userMyquestionlistBean.getData());
                    mAdapter.addData(userMyquestionlistBean.getData());
                }

                // A request for page 2 that returns rows leaves currentPage at 3; an empty reply
                // calls loadMoreEnd and keeps 2.
                if (userMyquestionlistBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();

                }

            }

        }


    }

    @Override
    public void onFailed(String msg) {
        // Failures change adapter state only while loading more.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
