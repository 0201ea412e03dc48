/*
 * Lists the questions the signed-in user asked, page by page, and opens a question's details for a
 * result when its click_item view is tapped. initData requests a page with uid and currentPage.
 * onSuccess fills both the data list and the adapter, replacing them on refresh and appending to
 * them on load-more. When the details screen returns RESULT_OK for request 1001, onActivityResult
 * resets the paging state and calls initData again.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * 个人中心-提问
 */
public class MyQuestionFragment extends BaseRecyclerFragment implements BaseView {
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;
    /**
     * Mirrors the adapter's rows in order so a click position indexes it. A new list is created on
     * each refresh.
     */
    private List<UserMyquestionlistBean.Data> data = new ArrayList<>();

    public static MyQuestionFragment getInstance(String title) {
        MyQuestionFragment sf = new MyQuestionFragment();
        sf.type = title;
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            Intent details = new Intent(getActivity(), HaveAnswerDetailsActivity.class);
            details.putExtra("id", data.get(position).id);

            // An adoptState of "1" sends title "2"; any other value sends "0".
            if (data.get(position).adoptState.equals("1")) {
                details.putExtra("title", "2");
            } else {
                details.putExtra("title", "0");
            }
            // A type of "1" sends answerState "free"; anything else sends "vip".
            if (data.get(position).type.equals("1")) {
                details.putExtra("answerState", "free");
            } else {
                details.putExtra("answerState", "vip");
            }
            // Request code 1001 must match the check in onActivityResult, or the list is not
            // reloaded after the details screen closes.
            startActivityForResult(details,1001);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Inside this method the Intent parameter named data hides the list field of the same
        // name.
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // reload the list from the first page
            currentPage = 1;
            // STATE_REFRESH makes onSuccess replace the rows rather than append to them.
            // currentPage then goes from 1 to 2 once a non-empty first page arrives.
            refreshState = Constant.RefreshState.STATE_REFRESH;
            initData();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object baseBean) {
        if (baseBean instanceof UserMyquestionlistBean) {
            UserMyquestionlistBean userManBean = (UserMyquestionlistBean) baseBean;
            if (userManBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    data = new ArrayList<>();
                    data.addAll(userManBean.getData());
                    mAdapter.setNewData(userManBean.getData());
                } else {
                    data.addAll(userManBean.getData());
                    mAdapter.addData(userManBean.getData());
                }
                // A non-empty page advances currentPage by one. An empty page leaves it unchanged
                // and ends load-more.
                if (userManBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Failures are not shown to the user. Only a failed load-more is passed on to the adapter.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
