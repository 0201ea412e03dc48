/*
 * Shows the professionals the signed-in user follows as a paged list; each row offers a way to ask
 * a question and a way to open the professional's page. initData sends uid and page to the
 * presenter. onSuccess takes the ProfessionPersonlistBean reply and, according to the inherited
 * refreshState, replaces or appends rows in both the data mirror and the adapter. Clicks resolve
 * positions through that mirror, so the two lists must stay aligned.
 */
package cn.belrara.hbdashi.fragment.main.main4.focus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AskQuestionsActivity;
import cn.belrara.hbdashi.activity.WastegasActivity;
import cn.belrara.hbdashi.adapter.ProfessionPersonlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionPersonlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注 -> 专业人士
 */
public class FocusFragment9 extends BaseRecyclerFragment implements BaseView {

    /**
     * Same rows, in the same order, as the adapter; click handling reads the id from here by
     * position.
     */
    private List<ProfessionPersonlistBean.Data> data = new ArrayList<>();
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
        myPresenter.usermyattentionprofessionlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new ProfessionPersonlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            // The ask button opens AskQuestionsActivity with type "2" and nothing from the row, so
            // the position is not used on this branch.
            case R.id.click_askquestion:
                Intent intentAsk = new Intent(getActivity(), AskQuestionsActivity.class);
                intentAsk.putExtra("type", "2");
                startActivity(intentAsk);
                break;

            // Tapping the row body passes the row's id to WastegasActivity. Ids other than these
            // two are ignored, since the switch has no default branch.
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), WastegasActivity.class);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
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

        if (o instanceof ProfessionPersonlistBean) {
            ProfessionPersonlistBean professionPersonlistBean = (ProfessionPersonlistBean) o;
            if (professionPersonlistBean.getCode().equals("200")) {
                // On refresh the old rows are cleared first so the reply becomes the whole list;
                // otherwise the reply is appended.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(professionPersonlistBean.getData());
                    mAdapter.setNewData(professionPersonlistBean.getData());

                } else {
                    data.addAll(professionPersonlistBean.getData());
                    mAdapter.addData(professionPersonlistBean.getData());
                }

                // currentPage advances only when rows arrived, so an empty page leaves the next
                // request pointing at the same page and ends load-more.
                if (professionPersonlistBean.getData().size() > 0) {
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
        // A failed request only changes adapter state during load-more.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
