/*
 * Lists the signed-in user's own talent show posts and lets the user play a video, open comments,
 * like or unlike, preview images and delete a post. Three presenter calls feed one onSuccess: the
 * list request returns TalentShowListBean, a like returns TalentlikeBean and a delete is handled
 * by the BaseBean branch. Like and delete each store what they need in a field before the request
 * (pos and type, or deleteIndex) and read it back when the reply arrives. mdata and the adapter
 * hold the same row objects, so edits to an mdata row show in the adapter after a redraw.
 */
package cn.belrara.hbdashi.fragment.main.main4.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.PlayerVideoActivity;
import cn.belrara.hbdashi.activity.TalentCommentlistActivity;
import cn.belrara.hbdashi.adapter.TalentShowListAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment1;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentShowListBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布 . 达人秀
 */
public class ReleaseFragment1 extends BaseRecyclerFragment1 implements BaseView {

    private List<String> data = new ArrayList<>();
    /**
     * Rows in adapter order; every click handler reads row fields from here by position.
     */
    private List<TalentShowListBean.Data> mdata = new ArrayList<>();

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("page", currentPage);

        myPresenter.usermytalentshowlist(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentShowListAdapter();
    }

    /**
     * Remembers the row and direction of the last like request so onSuccess can update that row
     * when TalentlikeBean arrives. pos is -1 when no like is pending; further like taps are
     * ignored until the reply arrives.
     */
    private int pos = -1;
    /**
     * Direction of the pending like: "1" to like, "0" to unlike, "-1" before any request.
     */
    private String type = "-1";

    /**
     * The parameter pos shadows the pending-like field, so inside this method the field is reached
     * only as this.pos.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int pos) {

        switch (view.getId()) {

            case R.id.video_player:
                Intent intent = new Intent(getActivity(), PlayerVideoActivity.class);
                // The row's fileContent is sent as the video address and videoImg as its cover
                // image.
                intent.putExtra("videoUrl", mdata.get(pos).fileContent);
                intent.putExtra("imageUrl", mdata.get(pos).videoImg);
                startActivity(intent);
                break;

            case R.id.click_item:

                Intent intent1 = new Intent(getActivity(), TalentCommentlistActivity.class);
                intent1.putExtra("id", mdata.get(pos).id);
                intent1.putExtra("likeCount", mdata.get(pos).likeCount);
                intent1.putExtra("commentCount", mdata.get(pos).commentCount);
                intent1.putExtra("isLike", mdata.get(pos).isLike);
                startActivity(intent1);
                break;

            case R.id.iv_likecount:
            case R.id.tv_likecount:

                // Without a user id the user is sent to log in instead; with one, a new like
                // request goes out only when none is pending.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                } else if (this.pos == -1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mdata.get(pos).id);
                    map.put("uid", Constant.UserId);

                    // The request flips the row's current state: isLike "0" sends type "1" and
                    // anything else sends type "0", and the same value is kept in type for
                    // onSuccess.
                    if (mdata.get(pos).isLike.equals("0")) {
                        map.put("type", "1");
                        type = "1";
                    } else {
                        map.put("type", "0");
                        type = "0";
                    }
                    // Recording the row before the call marks a like as pending and blocks further
                    // like taps until onSuccess or onFailed resets it.
                    this.pos = pos;
                    myPresenter.talentlike(map);
                }
                break;
            case R.id.iv_img:
                if (TextUtils.isEmpty(mdata.get(pos).fileContent)) {
                    return;
                }
                // fileContent is read as a comma-separated list of image addresses, and each one
                // is used for both the thumbnail and the full image.
                String[] imgSize = mdata.get(pos).fileContent.split(",");
                final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < imgSize.length; i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(imgSize[i]);
                    info.setBigImageUrl(imgSize[i]);
                    imageInfo.add(info);
                }

                // split drops trailing empty strings, so a value such as "," yields no entries and
                // the preview is skipped.
                if (imageInfo.size() < 1) {
                    return;
                }

                Intent intent2 = new Intent(getContext(), ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                // The preview starts at the first image, and overridePendingTransition(0, 0) turns
                // off the activity transition animation.
                bundle.putInt("CURRENT_ITEM", 0);
                intent2.putExtras(bundle);
                startActivity(intent2);
                getActivity().overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Asks for confirmation, then sends a delete request for the row; the index is kept in
     * deleteIndex so onSuccess can remove that row when the reply succeeds. Returns false, so the
     * long click is not reported as consumed.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        ToolUtil.getContactTelDialog(getActivity(), "确认删除此条达人秀？", new ToolUtil.OnConfirmListener() {
            @Override
            public void Confirm() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", mdata.get(position).id);
                map.put("uid", Constant.UserId);
                deleteIndex = position;
                myPresenter.talentDelete(map);
            }

            @Override
            public void Cancel() {

            }
        });
        return false;
    }

    private int deleteIndex;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {

        if (o instanceof TalentShowListBean) {
            TalentShowListBean talentShowListBean = (TalentShowListBean) o;
            if (talentShowListBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // A refresh starts a new mirror list holding the reply's rows, while a
                    // load-more appends them.
                    mdata = new ArrayList<>();
                    mdata.addAll(talentShowListBean.getData());
                    mAdapter.setNewData(talentShowListBean.getData());
                } else {
                    mdata.addAll(talentShowListBean.getData());
                    mAdapter.addData(talentShowListBean.getData());
                }
                // A non-empty page completes load-more and advances currentPage; an empty one ends
                // load-more.
                if (talentShowListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

        } else if (o instanceof TalentlikeBean) {

            TalentlikeBean talentlikeBean = (TalentlikeBean) o;
            // A like reply with no recorded row is ignored.
            if (pos < 0) {
                return;
            }
            if (talentlikeBean.getCode().equals("200")) {

                // Applies the like locally instead of reloading. An empty count becomes "1" when
                // liking; when unliking, an empty count becomes "0", otherwise "3" becomes "2".
                if (type.equals("1")) {
                    mdata.get(pos).isLike = "1";
                    if (TextUtils.isEmpty(mdata.get(pos).likeCount)) {
                        mdata.get(pos).likeCount = "1";
                    } else {
                        // For example, liking a row showing "4" sets it to "5"; a non-numeric
                        // count makes Integer.valueOf throw.
                        int likeCount = Integer.valueOf(mdata.get(pos).likeCount) + 1;
                        mdata.get(pos).likeCount = String.valueOf(likeCount);
                    }
                } else {
                    mdata.get(pos).isLike = "0";
                    if (TextUtils.isEmpty(mdata.get(pos).likeCount)) {
                        mdata.get(pos).likeCount = "0";
                    } else {
                        int likeCount = Integer.valueOf(mdata.get(pos).likeCount) - 1;
                        mdata.get(pos).likeCount = String.valueOf(likeCount);
                    }
                }
                // The row object changed here is the one the adapter holds, so a redraw is enough
                // to show the new state.
                mAdapter.notifyDataSetChanged();
                ToolUtil.showTip(talentlikeBean.getMessage());
            }
            // Cleared whatever the code was, so the next like tap can send a request.
            pos = -1;
        } else if (o instanceof BaseBean) {
            // Any other BaseBean reply is taken as the delete result, and its message is shown
            // whether or not it succeeded.
            BaseBean baseBean = (BaseBean) o;
            ToolUtil.showTip(baseBean.getMessage());
            if (baseBean.getCode().equals("200")) {
                // The row at deleteIndex is removed and the adapter gets a copy of the mirror, so
                // the two lists stay separate objects holding the same rows.
                mdata.remove(deleteIndex);
                mAdapter.setNewData(new ArrayList<>(mdata));
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Any failure clears a pending like so like taps work again; a failed load-more also marks
        // its failure.
        pos = -1;
        if (refreshState == Constant.RefreshState.STATE_LOADMORE) {
            mAdapter.loadMoreFail();
        }
    }
}
