/*
 * Shows a paged list for Constant.TalentId fetched through professioncommentedlist. initData
 * requests the page in currentPage. onSuccess replaces the adapter's rows on refresh and appends
 * them on load-more, then advances currentPage only when the page is non-empty. Rows react to no
 * child taps, and no local copy of the rows is kept.
 */
package cn.belrara.hbdashi.fragment.wastegas;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.TalenCommentedlistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionCommentedlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class WastgasFragment4 extends BaseRecyclerFragment implements BaseView {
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
        // Only a failed load-more is reported to the adapter; a failed refresh leaves the list
        // unchanged.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @NonNull

    public BaseQuickAdapter getBaseAdapter() {

        return new TalenCommentedlistAdapter();
    }

    @Override
    protected void initData() {
        //人才评论
        Map<String, Object> map4 = new HashMap<>();
        map4.put("id", Constant.TalentId);
        // No uid is sent, so the list is the same whoever is logged in.
        map4.put("page", currentPage);
        myPresenter.professioncommentedlist(map4);
    }

    /**
     * Taps on row children do nothing in this list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ProfessionCommentedlistBean) {
            ProfessionCommentedlistBean t = (ProfessionCommentedlistBean) result;
            // A code other than "200" is ignored, and the list stays as it was.
            if (t.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(t.getData());
                } else {
                    mAdapter.addData(t.getData());
                }
                // After an empty page, loading more ends and currentPage stays on the page that
                // came back empty.
                if (t.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        }
    }

}
