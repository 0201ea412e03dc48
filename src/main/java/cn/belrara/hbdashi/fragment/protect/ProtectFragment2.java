/*
 * Works the same way as the type "1" list but requests list type "2". Pages load through the
 * presenter and arrive in onSuccess, which replaces or appends rows and advances currentPage. A
 * like tap is allowed only while no other like is pending. The reply finds the saved row again,
 * replaces it with a copy that has the new like state and count, and then clears pos. A failure
 * clears pos and flags a failed load-more, but shows no message.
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

public class ProtectFragment2 extends BaseRecyclerFragment implements BaseView {
    /**
     * This fragment is passed in as the view, so the presenter's replies arrive in onSuccess and
     * onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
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
     * Set to "1" for a like and "0" for an unlike when a tap sends a request. The reply reads it
     * to set isLike and to add or subtract one.
     */
    private String type ="-1";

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
        // This is the only request parameter that differs from the type "1" list. uid and the
        // current page are sent with it.
        talentlistParam.put("type", "2");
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

                /*未登录*/
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }

                // A second like tap is ignored until the first reply or failure resets pos to -1.
                if (pos != -1) {
                    return;
                }

                Map<String, Object> likeParam = new HashMap<>();

                likeParam.put("id", data.get(position).id);
                likeParam.put("uid", Constant.UserId);

                // A row with isLike "0" is liked (type "1"). Any other value is unliked (type
                // "0").
                if (data.get(position).isLike.equals("0")) {
                    likeParam.put("type", "1");
                    type = "1";
                } else {
                    likeParam.put("type", "0");
                    type = "0";
                }

                // Both the index and the row object are kept. onSuccess uses the object to find
                // the row's current index.
                pos = position;
                likeItem = data.get(position);

                myPresenter.talentlike(likeParam);
                break;
            case R.id.click_item: //item
                Intent intent = new Intent(getActivity(), ProtectDetailsActivity.class);
                // The details screen is opened with the id of the row's user.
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

                // A refresh drops the old rows and puts the new page into both lists. A load-more
                // appends the page to both.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(talentlistBean.getData());
                    mAdapter.setNewData(talentlistBean.getData());
                } else {
                    data.addAll(talentlistBean.getData());
                    mAdapter.addData(talentlistBean.getData());
                }

                // An empty page ends load-more without advancing currentPage. A non-empty page
                // moves currentPage to the next page.
                if (talentlistBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        } else if (object instanceof TalentlikeBean) {

            TalentlikeBean talentlikeBean = (TalentlikeBean) object;
            // If the saved row is no longer in data, indexOf gives -1 and the row update is
            // skipped, but the message is still shown.
            pos = data.indexOf(likeItem);

            if (talentlikeBean.getCode().equals("200") && pos != -1) {

                // The replacement row copies the old row's fields. Only isLike and likeCount
                // change.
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

                // With likeCount "2" and type "0", the new row holds "1". The same object is set
                // in data and in the adapter, then only that row is rebound.
                data.set(pos, newData); // 替换旧数据为新数据
                mAdapter.setData(pos,newData);
                mAdapter.notifyItemChanged(pos); // 更新点赞数量及点赞状态

                ToolUtil.showTip(talentlikeBean.getMessage());
            } else {
                ToolUtil.showTip(talentlikeBean.getMessage());
            }
            // Reset on every like reply, so a failed code does not block later taps.
            pos = -1;
        }
    }

    @Override
    public void onFailed(String error) {
        // Clearing pos lets like taps work again after any failed request. Unlike the type "1"
        // list, no error text is shown here.
        pos = -1;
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

    /**
     * This restarts paging at page 1 in refresh mode, so the reply replaces the current rows.
     */
    public void setRefresh() {
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


}
