/*
 * Lists the signed-in user's own business cooperation posts with paging, opens a post's details on
 * tap and deletes a post after a confirmed long press. initData asks for type "1" with an empty
 * auditState and the current page. One onSuccess serves two replies: UserMyBusinesslistBean fills
 * or extends the rows, and a plain BaseBean is taken as the delete result. On success that result
 * removes the row whose index was stored in deleteIndex before the request. mdata mirrors the
 * adapter's rows so positions from clicks and long presses can be resolved.
 */
package cn.belrara.hbdashi.fragment.main.main4.release;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.BusinessCooperationDetailsActivity;
import cn.belrara.hbdashi.adapter.UserMyBusinesslistAdapter1;
import cn.belrara.hbdashi.base.BaseRecyclerFragment1;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布 -> 发布商务合作
 */
public class ReleaseFragment3 extends BaseRecyclerFragment1 implements BaseView {

    private List<String> data = new ArrayList<>();
    /**
     * Rows in adapter order; both click handlers read from here by position.
     */
    private List<UserMyBusinesslistBean.Data> mdata = new ArrayList<>();

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type", "1");
        map.put("auditState", "");
        map.put("page", currentPage);

        myPresenter.usermybusinesslist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new UserMyBusinesslistAdapter1(getContext());
    }

    /**
     * Shows a confirmation dialog, and the delete runs only from Confirm. Returns false, so the
     * long press is not reported as consumed.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {

        ToolUtil.getContactTelDialog(getActivity(), "确认删除此条采购信息？", new ToolUtil.OnConfirmListener() {
            @Override
            public void Confirm() {
                // When auditState equals 0, a tip is shown and no request is sent.
                if (mdata.get(position).auditState.equals(0)) {
                    ToolUtil.showTip("审核中，不能删除");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", mdata.get(position).id);
                map.put("uid", Constant.UserId);
                // Stored before the call so the BaseBean reply knows which row to drop.
                deleteIndex = position;
                myPresenter.companybusinessdelete(map);
            }

            @Override
            public void Cancel() {

            }
        });
        return false;
    }

    /**
     * Index of the row whose delete request is outstanding; it is read only when a BaseBean reply
     * with code "200" arrives.
     */
    private int deleteIndex;

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), BusinessCooperationDetailsActivity.class);
                // Passes the row's id and type "1" to the details screen.
                intent.putExtra("id", mdata.get(position).id);
                intent.putExtra("type", "1");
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

        if (o instanceof UserMyBusinesslistBean) {
            UserMyBusinesslistBean userMyBusinesslistBean = (UserMyBusinesslistBean) o;
            if (userMyBusinesslistBean.getCode().equals("200")) {
                // On refresh a new mirror list is built from the reply; otherwise the reply is
                // appended to both lists.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    mdata = new ArrayList<>();
                    mdata.addAll(userMyBusinesslistBean.getData());
                    mAdapter.setNewData(userMyBusinesslistBean.getData());

                } else {
                    mdata.addAll(userMyBusinesslistBean.getData());
                    mAdapter.addData(userMyBusinesslistBean.getData());
                }


                // Only a non-empty page advances currentPage; an empty page ends load-more.
                if (userMyBusinesslistBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();

                }

            }
        } else if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            // The reply's message is shown whether or not the delete succeeded.
            ToolUtil.showTip(baseBean.getMessage());

            if (baseBean.getCode().equals("200")) {
                mdata.remove(deleteIndex);
                // The adapter receives a copy of the mirror after the removal, so it does not
                // share the mirror list object.
                mAdapter.setNewData(new ArrayList<>(mdata));
            }
        }

    }

    @Override
    public void onFailed(String msg) {
        // Only load-more failures are reported to the adapter.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
