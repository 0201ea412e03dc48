/*
 * Lists the signed-in user's business cooperation entries with audit state "2" for the current
 * type, paging them into data and the adapter in step. A click opens an entry's details, and an
 * edit button opens the edit screen. type comes from getInstance, from a MessageEvent that also
 * reloads page 1, or from the saved instance state. The edit button passes a ComFlg derived from
 * type and uses request code 1001; a RESULT_OK reply with that code reloads the list from page 1.
 * EventBus registration spans onCreate to onDestroy.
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
import cn.belrara.hbdashi.activity.BusinessCooperationDetailsActivity;
import cn.belrara.hbdashi.activity.ReleaseCooperation1Activity;
import cn.belrara.hbdashi.adapter.MyBusinesslistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.event.MessageEvent;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReleaseFragment2 extends BaseRecyclerFragment implements BaseView {

    /**
     * Kept in the adapter's row order so a click position reads the matching entry.
     */
    private List<UserMyBusinesslistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Null unless set by getInstance, onEvent or the saved state; the edit click calls equals on it, so a null type
     * fails there.
     */
    private String type;

    /**
     * Sets only the field and no arguments, so after recreation type comes back only through
     * onSaveInstanceState and onCreate.
     */
    public static MyReleaseFragment2 getInstance(String type) {
        MyReleaseFragment2 myRelease = new MyReleaseFragment2();
        myRelease.type = type;
        return myRelease;
    }

    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type",type);
        map.put("auditState","2");
        map.put("page",currentPage);
        myPresenter.usermybusinesslist(map);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the type saved by onSaveInstanceState; on first creation the bundle is null and
        // the value from getInstance stays.
        if (savedInstanceState != null && savedInstanceState.containsKey("type")) {
            type = savedInstanceState.getString("type");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated fragment would start with a null type.
        outState.putString("type", type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        type = messageEvent.getMsg();
        // Back to page 1 in the refresh state, so onSuccess replaces the rows rather than
        // appending them.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new MyBusinesslistAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), BusinessCooperationDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_editor:
                Intent intent2 = new Intent(getActivity(), ReleaseCooperation1Activity.class);
                intent2.putExtra("id", data.get(position).id);
                // Example: type "1" sends ComFlg "1", and any other non-null type, such as "2",
                // sends "0".
                if (type.equals("1")) {
                    intent2.putExtra("ComFlg", "1");
                } else {
                    intent2.putExtra("ComFlg", "0");
                }
                // Started for a result so onActivityResult can reload the list once the edit
                // screen returns RESULT_OK.
                startActivityForResult(intent2,1001);
                break;
        }
    }

    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof UserMyBusinesslistBean) {
            UserMyBusinesslistBean bean1 = (UserMyBusinesslistBean) bean;
            if (bean1.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(bean1.getData());
                    // The adapter takes the reply's own list while data keeps a separate copy of
                    // the rows.
                    mAdapter.setNewData(bean1.getData());
                } else {
                    data.addAll(bean1.getData());
                    mAdapter.addData(bean1.getData());
                }
                // An empty page ends load-more and leaves currentPage unchanged; otherwise the
                // next load asks for the following page.
                if (bean1.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so a cancelled edit or any other
        // request leaves the list as it is.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 1001) {
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
            }
        }
    }

    @Override
    public void onFailed(String s) {
        // Only a failed load-more is shown, as a footer failure; a failed refresh keeps the
        // current rows.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

}
