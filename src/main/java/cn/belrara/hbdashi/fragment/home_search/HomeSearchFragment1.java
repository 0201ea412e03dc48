/*
 * Shows paged question results for the shared home search key and routes taps either to the answer
 * details or to the answer screen, sending users with no id to login first. setKey starts a new
 * search: it resets to page 1 in refresh mode, shows the loading indicator and calls initData.
 * onSuccess hides the indicator, replaces or appends results and advances the page. On refresh the
 * local data list is handed to the adapter, so later appends land in that same list. The loadIcon
 * binding lives from onCreateView to onDestroyView, which is why every use of loadIcon is
 * null-checked.
 */
package cn.belrara.hbdashi.fragment.home_search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class HomeSearchFragment1 extends BaseRecyclerFragment implements BaseView {

    /**
     * Replaced by a new list on each refresh and given to setNewData. Taps index it by adapter
     * position.
     */
    private List<ProfessionQuestionlistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    /**
     * Assigned in onCreateView and released and nulled in onDestroyView.
     */
    Unbinder unbinder;

    public static HomeSearchFragment1 getInstance(String type) {
        HomeSearchFragment1 homeSearchFragment1 = new HomeSearchFragment1();
        homeSearchFragment1.type = type;
        return homeSearchFragment1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void initData() {
        // With a null or empty key no request is sent, so the list and currentPage keep their
        // values.
        if (TextUtils.isEmpty(Constant.home_search_key)) return;

        Map<String, Object> map = new HashMap<>();
        map.put("key", Constant.home_search_key);
        map.put("page", currentPage);
        myPresenter.professionquestionlist(map);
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
                // A reward_type of "1" opens the answer as "free"; any other value opens it as
                // "vip".
                if (data.get(position).reward_type.equals("1")) {
                    intent.putExtra("answerState", "free");
                } else {
                    intent.putExtra("answerState", "vip");
                }
                startActivity(intent);
                break;
            case R.id.tv_answer:
                // An empty UserId counts as logged out, so the tap opens LoginActivity instead of
                // the answer screen.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    Intent mintent = new Intent(getActivity(), CommentQuestionActivity.class);
                    mintent.putExtra("id", data.get(position).id);
                    startActivity(mintent);
                }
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
        // The indicator is hidden for every response, including non-200 codes and other bean
        // types.
        if (loadIcon != null)
            loadIcon.setVisibility(View.GONE);
        if (o instanceof ProfessionQuestionlistBean) {
            // The pull-to-refresh spinner is finished for any list response, whatever its code.
            refreshLayout.finishRefresh();
            ProfessionQuestionlistBean bean = (ProfessionQuestionlistBean) o;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A new list is built rather than the old one being cleared. For example, a
                    // refresh of 10 items passes setSize 10; a following page of 10 more makes
                    // data.size() read 20 after addData.
                    data= new ArrayList<>();
                    data.addAll(bean.getData());
                    ((ProfessionQuestionlistAdapter) mAdapter).setSize(data.size());
                    mAdapter.setNewData(data);
                } else {
                    // data is the adapter's own list since setNewData, so addData fills both.
                    mAdapter.addData(bean.getData());
                    ((ProfessionQuestionlistAdapter) mAdapter).setSize(data.size());
                }
                // A non-empty page advances currentPage, for example from 1 to 2 after the first
                // page. An empty page calls loadMoreEnd.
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
        // A failure only hides the indicator. The list and currentPage stay as they were, so
        // calling setKey again retries from page 1.
        if (loadIcon != null)
            loadIcon.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds loadIcon after the base view is inflated. unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets this run safely when binding never took place. After unbind,
        // loadIcon is null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setKey() {
        // Page and mode are reset before initData so the request asks for page 1 and onSuccess
        // replaces the list instead of appending to it.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        if (loadIcon != null)
            loadIcon.setVisibility(View.VISIBLE);
        initData();
    }
}
