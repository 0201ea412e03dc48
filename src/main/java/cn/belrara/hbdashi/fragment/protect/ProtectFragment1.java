/*
 * Shows a paged list of entries of list type "1" and lets a signed-in user like or unlike each
 * one. initData asks the presenter for the page held in the inherited currentPage, and onSuccess
 * either replaces the rows (refresh) or appends them (load more). A like tap records the row and
 * the wanted state in pos, likeItem and type, then sends one request. The reply swaps in an
 * updated copy of that row. onFailed and the end of each like reply clear pos so the next tap is
 * accepted.
 */
package cn.belrara.hbdashi.fragment.protect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.adapter.TalentListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtectFragment1 extends BaseRecyclerFragment implements BaseView {
    /**
     * The presenter is built with this fragment as its view, so list and like replies come back
     * through onSuccess and errors through onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the same row objects as the adapter and is used to look up the tapped row by position.
     */
    private List<TalentlistBean.Data> data = new ArrayList<>();
    /**
     * Row index of the pending like request, or -1 when none is pending; further like taps are
     * ignored until the reply arrives.
     */
    private int pos = -1;
    /**
     * Row of the pending like request; its index is looked up again when the reply arrives.
     */
    private TalentlistBean.Data likeItem;
    /**
     * The like state the pending request asks for: "1" to like, "0" to unlike, and "-1" before the
     * first tap. The reply writes it into isLike and uses it to choose plus or minus one.
     */
    private String type = "-1";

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
        Map<String, Object> talentlistParam = new HashMap<>();
        talentlistParam.put("type", "1");
        talentlistParam.put("uid", Constant.UserId);
        talentlistParam.put("page", currentPage);
        myPresenter.talentlist(talentlistParam);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_like: //like

                if (Constant.UserId.equals("")) { //未登录
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }

                // Only one like request may be in flight at a time; onSuccess or onFailed sets pos
                // back to -1.
                if (pos != -1) {
                    return;
                }

                Map<String, Object> likeParam = new HashMap<>();

                likeParam.put("id", data.get(position).id);
                likeParam.put("uid", Constant.UserId);

                // An isLike of "0" means the row is not liked, so the request likes it (type "1").
                // Any other value sends an unlike (type "0").
                if (data.get(position).isLike.equals("0")) {
                    likeParam.put("type", "1");
                    type = "1";
                } else {
                    likeParam.put("type", "0");
                    type = "0";
                }

                pos = position;
                likeItem = data.get(position);

                myPresenter.talentlike(likeParam);
                break;
            // The details screen gets the id of the row's user, not the row's own id.
            case R.id.click_item: //item
                Intent intent = new Intent(getActivity(), ProtectDetailsActivity.class);
                intent.putExtra("id", data.get(position).user.id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TalentlistBean) {
            TalentlistBean talentlistBean = (TalentlistBean) object;

            if (talentlistBean.getCode().equals("200")) {

                if (refreshState == Constant.RefreshState.STATE_REFRESH) {//下拉刷新,清空现有数据,并加载新数据
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(talentlistBean.getData());
                    mAdapter.setNewData(talentlistBean.getData());
                } else {//加载更多
                    data.addAll(talentlistBean.getData());
                    mAdapter.addData(talentlistBean.getData());
                }

                // The page number advances only when rows came back. An empty page ends load-more
                // and leaves currentPage unchanged.
                if (talentlistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        } else if (object instanceof TalentlikeBean) {

            TalentlikeBean talentlikeBean = (TalentlikeBean) object;
            // The index is looked up again from the saved row because a refresh or append since
            // the tap may have moved or removed it. A result of -1 leaves every row untouched.
            pos = data.indexOf(likeItem);

            if (talentlikeBean.getCode().equals("200") && pos != -1) {

                TalentlistBean.Data newData = new TalentlistBean.Data();

                newData.setId(data.get(pos).id);
                newData.setAddTime(data.get(pos).addTime);
                newData.setIsLike(type); //点赞状态修改
                newData.setCommentCount(data.get(pos).commentCount);
                newData.setCommentList(data.get(pos).commentList);
                newData.setFileContent(data.get(pos).fileContent);
                newData.setIntroduce(data.get(pos).introduce);

                //点赞数量减1或加1
                newData.setLikeCount(String.valueOf(type.equals("1") ? Integer.parseInt(data.get(pos).likeCount) + 1 : Integer.parseInt(data.get(pos).likeCount) - 1));

                newData.setUser(data.get(pos).user);
                newData.setLikeList(data.get(pos).likeList);
                newData.setVideoImg(data.get(pos).videoImg);

                // The count goes from "5" to "6" when type is "1" and to "4" when it is "0". The
                // new object goes into both lists so later lookups by index agree, and
                // notifyItemChanged rebinds only that row.
                data.set(pos, newData); // 替换旧数据为新数据
                mAdapter.setData(pos,newData);
                mAdapter.notifyItemChanged(pos); // 更新点赞数量及点赞状态

                ToolUtil.showTip(talentlikeBean.getMessage());
            } else {
                ToolUtil.showTip(talentlikeBean.getMessage());
            }
            // This is cleared whatever the reply code is, so the next like tap is accepted.
            pos = -1;
        }
    }

    @Override
    public void onFailed(String error) {
        // Any failed request clears the pending like, including a list failure.
        pos = -1;
        // Only a failed load-more is reported to the adapter's load-more footer. The error text is
        // shown for every failure.
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
        ToolUtil.showTip(error);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * This reloads from page 1. STATE_REFRESH makes onSuccess replace the rows instead of
     * appending them.
     */
    public void setRefresh() {
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }
}
