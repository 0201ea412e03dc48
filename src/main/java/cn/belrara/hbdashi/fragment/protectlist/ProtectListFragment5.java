/*
 * Shows a paged list of comments for the talent whose id is in Constant.TalentId, asking for each
 * page through MyPresenter and getting the reply in onSuccess. On refresh, a reply replaces the
 * adapter's data; otherwise it is appended, and currentPage moves forward only when a page had
 * rows. Taps on row children do nothing.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Unbinder;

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

public class ProtectListFragment5 extends BaseRecyclerFragment implements BaseView {
    Unbinder unbinder;
    private MyPresenter myPresenter;

    public ProtectListFragment5() {
        // The presenter is built with this fragment as its view, so replies come back through
        // onSuccess and onFailed.
        myPresenter = new MyPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Sends the global talent id and the current page; only onSuccess changes currentPage in
        // this fragment.
        map.put("id", Constant.TalentId);
        map.put("page", currentPage);
        myPresenter.professioncommentedlist(map);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalenCommentedlistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Replies of other types, and codes other than "200", are dropped without touching the
        // adapter or the load-more state.
        if (o instanceof ProfessionCommentedlistBean) {
            ProfessionCommentedlistBean professionBeans = (ProfessionCommentedlistBean) o;
            if (professionBeans.getCode().equals("200")) {
                // No local copy is kept; the adapter alone holds the rows.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mAdapter.setNewData(professionBeans.getData());
                } else {
                    mAdapter.addData(professionBeans.getData());
                }
                // For example, with currentPage at 1, a page of 10 rows sets it to 2 and keeps
                // loading more on; an empty page calls loadMoreEnd and leaves it at 1.
                if (professionBeans.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // A failed refresh shows nothing; only a failed load-more is shown, as the load-more
        // failed state.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
