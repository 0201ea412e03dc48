/*
 * Shows a paged follow list for the id in Constant.TalentId. Each row can open a details screen or
 * toggle whether the signed-in user follows it. List pages arrive in onSuccess and are either
 * swapped in on refresh or appended, and currentPage advances on non-empty pages. A successful
 * follow or unfollow reply does not edit the row. It restarts loading from page 1 in refresh mode,
 * so the list is rebuilt from the server's new state.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.adapter.TalentAttentionListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentAttentionlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtectListFragment2 extends BaseRecyclerFragment  implements BaseView{
    private List<TalentAttentionlistBean.Data> data=new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
        /**
         * Holds the follow state last requested: "1" to follow, "0" to unfollow.
         */
        private String focus = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    protected void initData() {
        Map<String,Object> talentattentionlist =  new HashMap<>();
        talentattentionlist.put("id",Constant.TalentId);
        talentattentionlist.put("uid",Constant.UserId);
        talentattentionlist.put("page",currentPage);
        // Requests the page in the inherited currentPage; the reply arrives in onSuccess as a list
        // page.
        myPresenter.talentattentionlist(talentattentionlist);

    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentAttentionListAdapter();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                Intent intent = new Intent(getActivity(), ProtectDetailsActivity.class);
                // The details screen gets the row's own id.
                intent.putExtra("id",data.get(position).id);
                startActivity(intent);
                break;
            case R.id.tv_focus:
                if (Constant.UserId.equals("")) { //未登录
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }

                Map<String,Object> attentionmap = new HashMap<>();
                attentionmap.put("id",data.get(position).id);
                attentionmap.put("uid",Constant.UserId);
                // isFollowed "0" sends a follow request ("1"); any other value sends an unfollow
                // ("0").
                if (data.get(position).isFollowed.equals("0")){
                    focus = "1";
                }else {
                    focus = "0";
                }

                attentionmap.put("type",focus);
                myPresenter.talentattention(attentionmap);
                    break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TalentAttentionlistBean){
            TalentAttentionlistBean talentAttentionlistBean = (TalentAttentionlistBean) object;

            if (talentAttentionlistBean.getCode().equals("200")){

                if (refreshState == Constant.RefreshState.STATE_REFRESH) {//下拉刷新,清空现有数据,并加载新数据

                    // A refresh replaces data with a new list, then fills it with the first page.
                    data = new ArrayList<>();
                    data.addAll(talentAttentionlistBean.getData());
                    mAdapter.setNewData(talentAttentionlistBean.getData());
                } else {//加载更多
                    data.addAll(talentAttentionlistBean.getData());
                    mAdapter.addData(talentAttentionlistBean.getData());
                }

                // An empty page ends load-more and leaves currentPage unchanged.
                if (talentAttentionlistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (object instanceof BaseBean){
            BaseBean baseBean = (BaseBean) object;
            if (baseBean.getCode().equals("200")){
                // Restarting at page 1 in refresh mode reloads the list, so the tapped row shows
                // its new follow state from the server.
                currentPage = 1;
                refreshState = Constant.RefreshState.STATE_REFRESH;
                initData();
                ToolUtil.showTip(baseBean.getMessage());
            }else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Only a failed load-more is flagged on the adapter. A failed follow request changes
        // nothing and shows no text.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
