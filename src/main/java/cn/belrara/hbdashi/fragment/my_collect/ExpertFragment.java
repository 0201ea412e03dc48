/*
 * Shows the user's followed experts as a paged list, loaded through the usermyattentiontalentlist
 * request. onResume resets to page 1 in refresh mode and calls initData, which sends uid and page.
 * The UserMyattentiontalentlistBean that arrives in onSuccess either replaces the rows or is
 * appended to them. The page counter moves on only when a page is non-empty, and tapping a row
 * leads to no navigation.
 */
package cn.belrara.hbdashi.fragment.my_collect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.ExpertAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.UserMyattentiontalentlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  收藏 -> 导师
 */
public class ExpertFragment extends BaseRecyclerFragment implements BaseView {
    private String type;
    /**
     * A copy of the adapter's rows in display order. It is cleared on refresh and extended with
     * each appended page.
     */
    private List<UserMyattentiontalentlistBean.Data> data = new ArrayList<>();

    public static ExpertFragment getInstance(String type) {
        ExpertFragment sf = new ExpertFragment();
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
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("page", currentPage);
        myPresenter.usermyattentiontalentlist(params);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new ExpertAdapter(getActivity());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof UserMyattentiontalentlistBean) {
            UserMyattentiontalentlistBean bean = (UserMyattentiontalentlistBean) o;
            // A reply with any code other than "200" leaves the rows, the page and the load-more
            // state untouched.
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
                // Example: page 3 with 5 items sets currentPage to 4 and keeps load-more open. An
                // empty page calls loadMoreEnd instead and leaves the page at 3.
                if (bean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        }
    }

    private int pos = -1;
}
