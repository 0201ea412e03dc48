/*
 * Lists the signed-in user's business cooperation entries with audit state "0" for the current
 * type, paging them into data and the adapter in step. A click opens an entry's details, and a
 * delete button removes it. Each delete click appends its row to deleteItems before the request.
 * Each BaseBean reply takes the oldest queued row and, on code "200", removes that row object from
 * data and from the adapter's own list. The type comes from getInstance or from a MessageEvent,
 * which also reloads from page 1.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.BusinessCooperationDetailsActivity;
import cn.belrara.hbdashi.adapter.MyBusinesslistAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.event.MessageEvent;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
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

public class MyReleaseFragment3 extends BaseRecyclerFragment implements BaseView {

    private List<UserMyBusinesslistBean.Data> data = new ArrayList<>();
    /**
     * Rows whose delete was sent but not yet answered, oldest first; the nth BaseBean reply is
     * paired with the nth entry, so replies have to come back in the order the requests went out.
     */
    private List<UserMyBusinesslistBean.Data> deleteItems = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Set only by getInstance and onEvent; nothing saves or restores it across recreation.
     */
    private String type;

    public static MyReleaseFragment3 getInstance(String type) {
        MyReleaseFragment3 myRelease3 = new MyReleaseFragment3();
        myRelease3.type = type;
        return myRelease3;
    }

    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type",type);
        map.put("auditState","0");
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
    public void onFailed(String s) {
        // The footer is marked failed only during load-more, but the message is toasted for every
        // failure while the fragment is attached to an activity.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's created lifetime and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        type = messageEvent.getMsg();
        // Page 1 in the refresh state, so onSuccess replaces the rows instead of appending.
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
        switch (view.getId()){
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), BusinessCooperationDetailsActivity.class);
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            // Unlike a position, the queued row object still points at the right entry even if
            // earlier rows are removed before this reply arrives.
            case R.id.tv_delete:
                Map<String,Object> map2 = new HashMap<>();
                map2.put("id",data.get(position).id);
                map2.put("uid",Constant.UserId);
                // The row is taken off the list when the server confirms the delete.
                deleteItems.add(data.get(position));
                myPresenter.companybusinessdelete(map2);
                break;
        }
    }

    @Override
    public void onSuccess(Object bean) {
        if(bean instanceof UserMyBusinesslistBean){
            UserMyBusinesslistBean bean1 = (UserMyBusinesslistBean) bean;
            if(bean1.getCode().equals("200")){
                if(refreshState == Constant.RefreshState.STATE_REFRESH){
                    if(data.size()>0){
                        data.clear();
                    }
                    data.addAll(bean1.getData());
                    // The adapter holds the reply's list and data holds a separate copy, which is
                    // why the delete branch removes the row from both.
                    mAdapter.setNewData(bean1.getData());
                }else{
                    data.addAll(bean1.getData());
                    mAdapter.addData(bean1.getData());
                }
                if(bean1.getData().size()>0){
                    mAdapter.loadMoreComplete();
                    currentPage++;
                }else{
                    mAdapter.loadMoreEnd();
                }
            }
        }else if(bean instanceof BaseBean){
            BaseBean bean2 = (BaseBean) bean;
            // The queue head is taken before the code check, so a refused reply still uses up its
            // entry and the next reply pairs with the next request.
            UserMyBusinesslistBean.Data deleteItem = deleteItems.remove(0);
            if(bean2.getCode().equals("200")){
                // Removal is by object rather than by index, so it finds the row wherever it now
                // sits in each list.
                data.remove(deleteItem);
                mAdapter.getData().remove(deleteItem);
                // The adapter's list is edited directly, so a full notifyDataSetChanged is needed
                // to redraw the rows.
                mAdapter.notifyDataSetChanged();
            }
            // The server message is shown for success and refusal alike.
            Toast.makeText(getActivity(), bean2.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
