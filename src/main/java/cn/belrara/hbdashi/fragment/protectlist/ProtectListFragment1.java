/*
 * Shows a paged list of entries for the id in Constant.TalentId and handles taps on their parts.
 * Tapping the comment count or the item opens the comment list for a result and remembers the row
 * in index. onActivityResult copies the like and comment counts back into that row. Image and
 * video taps open a preview or a player from fileContent. Like taps send one request at a time,
 * guarded by pos. The reply edits the row in place and rebinds the list.
 */
package cn.belrara.hbdashi.fragment.protectlist;

import android.app.Activity;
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
import cn.belrara.hbdashi.base.BaseRecyclerFragment;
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

public class ProtectListFragment1 extends BaseRecyclerFragment  implements BaseView{
    private List<TalentShowListBean.Data> data=new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Index of the row whose like request is pending, or -1 when none is pending. Taps are ignored
     * while it is set.
     */
    private int pos = -1;
    /**
     * "1" when the pending request likes the row and "0" when it unlikes it. The reply uses it to
     * set isLike and adjust likeCount.
     */
    private String type = "-1";
    /**
     * Row that opened the comment list; onActivityResult writes the returned counts into this row.
     */
    private int index;
    @Override
    public void initData() {
        Map<String,Object> talentshowlist = new HashMap<>();
        talentshowlist.put("id",Constant.TalentId);
        talentshowlist.put("uid", Constant.UserId);
        talentshowlist.put("page",currentPage);
        myPresenter.talentshowlist(talentshowlist);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return new TalentShowListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_commentcount:
            case R.id.click_item:
                // Saved so the result for request 1001 updates the row that was tapped.
                index = position;
                Intent intent = new Intent(getActivity(), TalentCommentlistActivity.class);
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("likeCount",data.get(position).likeCount);
                intent.putExtra("commentCount",data.get(position).commentCount);
                intent.putExtra("isLike",data.get(position).isLike);
                startActivityForResult(intent,1001);
                break;
            case R.id.iv_img:
                /**
                 * 图片预览
                 */

                if (TextUtils.isEmpty(data.get(position).fileContent)) {
                    return;
                }
                // fileContent is a comma-separated list of image URLs. For example, "a.jpg,b.jpg"
                // gives two preview entries, and each URL serves as both thumbnail and full image.
                String[] url = data.get(position).fileContent.split(",");
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                for (int i = 0; i < url.length; i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url[i]);
                    info.setBigImageUrl(url[i]);
                    imageInfo.add(info);
                }

                // A fileContent made only of commas, such as ",,", splits into an empty array, so
                // nothing is previewed.
                if (imageInfo.size() < 1) {
                    return;
                }

                Intent intent1 = new Intent(getContext(), ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                // The preview always opens on the first image.
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                intent1.putExtras(bundle);
                startActivity(intent1);
                // Passing 0 for both animations turns off the screen change animation for the
                // preview.
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.video_player:
                Intent playerIntent = new Intent(getActivity(), PlayerVideoActivity.class);
                // For video rows, fileContent holds the video URL and videoImg the cover image.
                playerIntent.putExtra("videoUrl",data.get(position).fileContent);
                playerIntent.putExtra("imageUrl",data.get(position).videoImg);
                startActivity(playerIntent);
                break;
            case R.id.iv_likecount:
            case R.id.tv_likecount:
                if (Constant.UserId.equals("")) { //未登录
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // At most one like request is in flight; onSuccess and onFailed reset pos.
                if (pos != -1) {
                    return;
                }
                Map<String, Object> likeParam = new HashMap<>();

                likeParam.put("id", data.get(position).id);
                likeParam.put("uid", Constant.UserId);

                // isLike "0" sends a like (type "1"); any other value sends an unlike (type "0").
                if (data.get(position).isLike.equals("0")) {
                    likeParam.put("type", "1");
                    type = "1";
                } else {
                    likeParam.put("type", "0");
                    type = "0";
                }

                // Only the index is kept; the reply updates whichever row is at this index.
                pos = position;

                myPresenter.talentlike(likeParam);
                break;

        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TalentShowListBean) {
            TalentShowListBean talentShowListBean = (TalentShowListBean) object;

            if (talentShowListBean.getCode().equals("200")) {

                if (refreshState == Constant.RefreshState.STATE_REFRESH) {//下拉刷新,清空现有数据,并加载新数据

                    if (data.size() > 0) {
                        data.clear();
                    }
                    data.addAll(talentShowListBean.getData());
                    mAdapter.setNewData(talentShowListBean.getData());
                } else {//加载更多
                    data.addAll(talentShowListBean.getData());
                    mAdapter.addData(talentShowListBean.getData());
                }

                if (talentShowListBean.getData().size() > 0) {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else {
            // Every reply that is not a list page is handled as a like reply.
            TalentlikeBean talentlikeBean = (TalentlikeBean) object;
            // With no like pending there is nothing to update, and pos stays -1.
            if (pos < 0) {
                return;
            }
            if (talentlikeBean.getCode().equals("200")) {
                // data and the adapter hold the same row objects, so editing the row here also
                // changes what the adapter shows.
                if (type.equals("1")) {
                    //点赞
                    data.get(pos).isLike = "1";
                    // A blank likeCount counts as zero, so a like sets it to "1".
                    if (TextUtils.isEmpty(data.get(pos).likeCount)) {
                        data.get(pos).likeCount = "1";
                    } else {
                        int likeCount = Integer.valueOf(data.get(pos).likeCount) + 1;
                        data.get(pos).likeCount = String.valueOf(likeCount);
                    }
                } else {
                    //取消点赞
                    data.get(pos).isLike = "0";
                    // Unlike on a blank likeCount leaves it at "0"; otherwise "3" becomes "2".
                    if (TextUtils.isEmpty(data.get(pos).likeCount)) {
                        data.get(pos).likeCount = "0";
                    } else {
                        int likeCount = Integer.valueOf(data.get(pos).likeCount) - 1;
                        data.get(pos).likeCount = String.valueOf(likeCount);
                    }
                }
                // Rebinds every row. A non-200 reply skips this and the message, and only resets
                // pos.
                mAdapter.notifyDataSetChanged();
                ToolUtil.showTip(talentlikeBean.getMessage());

            }
            pos = -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply for request 1001, started from a comment-count or item tap,
        // updates the remembered row.
        if(resultCode== Activity.RESULT_OK && requestCode == 1001){
            this.data.get(index).likeCount = data.getStringExtra("likeCount");
            this.data.get(index).isLike = data.getStringExtra("isLike");
            // The returned comment count is read from the "commentNum" extra, not the
            // "commentCount" key that was sent.
            this.data.get(index).commentCount = data.getStringExtra("commentNum");
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onFailed(String error) {
        // Any failure clears the pending like so taps work again. No error text is shown.
        pos = -1;
        // Only a failed load-more is passed to the adapter's load-more footer.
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
