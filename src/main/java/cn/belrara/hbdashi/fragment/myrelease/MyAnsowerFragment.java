/*
 * Lists the signed-in user's answers page by page, and opens an answer's details when a row's
 * click_item view is tapped. initData sends uid and the inherited currentPage to the presenter,
 * which replies through onSuccess or onFailed. The inherited refreshState decides whether a reply
 * replaces the rows or appends to them. Both mdata and the adapter are updated together, so mdata
 * stays aligned with adapter positions, and onItemChildClick relies on that.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMyanswerlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMyanswerlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAnsowerFragment extends BaseRecyclerFragment implements BaseView {
    /**
     * Mirrors the adapter's rows in the same order, so a click position indexes it directly. It is
     * replaced on refresh and appended to on load-more.
     */
    List<UserMyanswerlistBean.Data> mdata = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    public static MyAnsowerFragment getInstance(String title) {
        MyAnsowerFragment sf = new MyAnsowerFragment();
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
        // Asks for one page. currentPage only moves forward in onSuccess, so calling this again
        // without a reply repeats the same page.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page",currentPage);
        myPresenter.usermyanswerlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMyanswerlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            Intent details = new Intent(getActivity(), AnswerDetailsActivity.class);
            // The detail screen is keyed by the nested reward id rather than the row's own id, and
            // this list always sends title "2".
            details.putExtra("id", mdata.get(position).reward.id);
            details.putExtra("title", "2");
            // A row type of "1" sends answerState "free"; any other value, for example "2", sends
            // "vip".
            if (mdata.get(position).type.equals("1")) {
                details.putExtra("answerState", "free");
            } else {
                details.putExtra("answerState", "vip");
            }
            startActivity(details);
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
        if (baseBean instanceof UserMyanswerlistBean) {
            UserMyanswerlistBean userManBean = (UserMyanswerlistBean) baseBean;
            // A reply with any other code changes nothing here, neither the rows nor the load-more
            // state.
            if (userManBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mdata = new ArrayList<>();
                    mdata.addAll(userManBean.getData());
                    mAdapter.setNewData(userManBean.getData());
                } else {
                    mdata.addAll(userManBean.getData());
                    mAdapter.addData(userManBean.getData());
                }
                // currentPage advances only after a non-empty page. For example, page 1 with ten
                // rows moves it to 2; an empty page 2 leaves it at 2 and calls loadMoreEnd to mark
                // the list as ended.
                if (userManBean.getData().size() >0 ){
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Only a failed load-more is reported to the adapter. A failed refresh leaves the current
        // rows on screen and shows nothing to the user.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
