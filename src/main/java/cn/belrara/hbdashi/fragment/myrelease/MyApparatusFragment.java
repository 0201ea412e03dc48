/*
 * Lists the user's business entries requested with type "4", and lets each row be deleted or
 * opened for editing through the adapter's button listener. initData sends uid, type and page to
 * the presenter. onSuccess tells list replies (MyBusinessBean) from delete replies (BaseBean) by
 * their class. The listener looks rows up in data by the index the adapter reports, so data must
 * stay in the adapter's order: refresh replaces it, load-more appends to it, and a confirmed
 * delete removes the same row from both. Delete replies are paired with their requests in sending
 * order through the deleteItems queue.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CooperationDetialActivity;
import cn.belrara.hbdashi.adapter.MyBusinesslistAdapter4;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心-仪器信息维护
 */
public class MyApparatusFragment extends BaseRecyclerFragment implements BaseView {
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;
    /**
     * Remembers the rows that deletes were requested for, oldest first, so each row can be
     * removed when the server confirms.
     */
    private List<MyBusinessBean.DataBean> deleteItems = new ArrayList<>();
    /**
     * Local copy of the rows in adapter order. onDelete and toRedact read it by index, so it must
     * change in step with the adapter's own list.
     */
    private List<MyBusinessBean.DataBean> data = new ArrayList<>();


    public static MyApparatusFragment getInstance(String type) {
        MyApparatusFragment sf = new MyApparatusFragment();
        sf.type = type;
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
        map.put("type", "4");
        map.put("page", currentPage);
        myPresenter.mybusinesslist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new MyBusinesslistAdapter4(getActivity(), new MyBusinesslistAdapter4.onBtnClickLitener() {
            @Override
            public void onDelete(int index) {
                // Every pending delete is queued, so a second delete before the first reply
                // keeps the first.
                deleteItems.add(data.get(index));
                // The delete request carries only uid and the row's id. The row stays on screen
                // until the reply arrives in onSuccess.
                Map<String,Object> map =new HashMap<>();
                map.put("uid", Constant.UserId);
                map.put("id", data.get(index).getId());
                myPresenter.businessdelete(map);
            }

            @Override
            public void toRedact(int index) {
                // Editing opens the detail screen with only the row id. Nothing here reloads the
                // list when that screen closes.
                Intent intent = new Intent(getContext(), CooperationDetialActivity.class);
                intent.putExtra("id", data.get(index).getId());
                startActivity(intent);
            }
        });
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
    public void onSuccess(Object baseBean) {
        // This check comes before the BaseBean check, so a list reply never reaches the delete
        // branch.
        if (baseBean instanceof MyBusinessBean) {
            MyBusinessBean businessBean = (MyBusinessBean) baseBean;
            if (businessBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // On refresh the old rows are dropped first, so the first page replaces them
                    // instead of being added after them.
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(businessBean.getData());
                    mAdapter.setNewData(businessBean.getData());
                } else {
                    data.addAll(businessBean.getData());
                    mAdapter.addData(businessBean.getData());
                }
                // currentPage moves on only after a non-empty page, for example from 1 to 2. An
                // empty page leaves it unchanged and ends load-more.
                if (businessBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (baseBean instanceof BaseBean){
            BaseBean bb=(BaseBean) baseBean;
            // Every BaseBean reply takes the oldest queued row, whether its code is "200" or not.
            // Each reply therefore needs one earlier onDelete call, because remove(0) on an empty
            // queue throws IndexOutOfBoundsException.
            MyBusinessBean.DataBean deleteItem = deleteItems.remove(0);
            if (bb.getCode().equals("200")){
                // The row is removed from the local list and the adapter's only after the server
                // returns code "200"; the server message is shown either way.
                data.remove(deleteItem);
                // List.remove(Object) drops the first element equal to the queued row, here from
                // the adapter's list as well. notifyDataSetChanged then redraws every row.
                mAdapter.getData().remove(deleteItem);
                mAdapter.notifyDataSetChanged();
            }
            ToastUtils.showLong(bb.getMessage());
        }
    }

    @Override
    public void onFailed(String error) {
        // Every failure is shown as a toast. Only a failed load-more also changes the adapter's
        // state.
        ToastUtils.showLong(error);
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
