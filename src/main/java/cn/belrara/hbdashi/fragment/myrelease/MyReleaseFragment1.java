/*
 * Lists the signed-in user's business cooperation entries with audit state "1" for a given type,
 * paging them into data and the adapter in step. A click opens an entry's details, and the delete
 * button removes it. The type lives both in the field and in the fragment arguments; onCreate
 * restores it from the arguments, and a MessageEvent replaces it, writes it back and reloads from
 * page 1. A delete records the row's position in deleteIndex, and the BaseBean reply removes that
 * row from data and gives the adapter a copy. The fragment stays registered on the EventBus from
 * onCreate until onDestroy.
 */
package cn.belrara.hbdashi.fragment.myrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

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

public class MyReleaseFragment1 extends BaseRecyclerFragment implements BaseView {

    /**
     * Mirrors the adapter's rows in order; positions from clicks index into it.
     */
    private List<UserMyBusinesslistBean.Data> data = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    private String type;

    /**
     * Sets the field for immediate use and also stores type in the arguments, which the platform
     * keeps when it recreates the fragment through the no-argument constructor with a null field.
     */
    public static MyReleaseFragment1 getInstance(String type) {
        MyReleaseFragment1 myReleaseFragment1 = new MyReleaseFragment1();
        myReleaseFragment1.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        myReleaseFragment1.setArguments(args);
        return myReleaseFragment1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field is null, so the value is read back from the arguments; a
        // fragment built with new and no arguments keeps a null type.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("type",type);
        map.put("auditState","1");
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

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new MyBusinesslistAdapter();
    }

    /**
     * Position of the last delete request; the BaseBean reply in onSuccess removes the row at this
     * index.
     */
    private int deleteIndex;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), BusinessCooperationDetailsActivity.class);
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            // Deletes with no confirmation step; the row stays on screen until the server's reply
            // arrives.
            case R.id.tv_delete:
                Map<String,Object> map2 = new HashMap<>();
                map2.put("id",data.get(position).id);
                map2.put("uid",Constant.UserId);
                deleteIndex = position;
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
                    // The list is cleared in place rather than replaced.
                    if(data.size()>0){
                        data.clear();
                    }
                    // The adapter is given the reply's own list while data holds a separate copy
                    // of its rows, so each list has to be changed on its own, as the delete branch
                    // does.
                    data.addAll(bean1.getData());
                    mAdapter.setNewData(bean1.getData());
                }else{
                    data.addAll(bean1.getData());
                    mAdapter.addData(bean1.getData());
                }
                // A non-empty page advances currentPage by one; an empty page ends load-more and
                // leaves it as it is.
                if(bean1.getData().size()>0){
                    mAdapter.loadMoreComplete();
                    currentPage++;
                }else{
                    mAdapter.loadMoreEnd();
                }
            }
        }else if(bean instanceof BaseBean){

            BaseBean bean2 = (BaseBean) bean;
            // Only a "200" code removes the row; any other code leaves both lists unchanged and
            // shows nothing.
            if(bean2.getCode().equals("200")){
                data.remove(deleteIndex);
                mAdapter.setNewData(new ArrayList<>(data));
            }
        }
    }

    @Override
    public void onFailed(String s) {
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // The event's message becomes the new type and is written back into the arguments, so a
        // later recreation restores it instead of the value from getInstance.
        type = messageEvent.getMsg();
        if (getArguments() != null) {
            getArguments().putString("type", type);
        }
        // Resetting to page 1 and the refresh state before initData makes onSuccess replace the
        // rows instead of appending them.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
       initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for a fragment that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
