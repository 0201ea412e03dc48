/*
 * Binds talent posts as feed rows: the author header, percent-decoded text and address, like and
 * comment counts, either a video cover or a nine-image grid, and an inline list of comments. Each
 * tap except the like button starts an activity through the Activity passed in. The like button
 * only reports the row position to the onBtnClickListener, so the caller can change the like state
 * and refresh. The media and comment adapters are rebuilt on each bind from the item's fields, so
 * no state carries over between binds.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PlayerVideoActivity;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.activity.TalentCommentlistActivity;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;
import cn.belrara.hbdashi.widget.NoScrollListView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class Evaluation02Adapter extends BaseQuickAdapter<TalentlistBean.Data, BaseViewHolder> {
    /**
     * Used as Glide's lifecycle owner, as the source of resource colors, and to start the video,
     * comment-list and profile screens.
     */
    private Activity activity;
    /**
     * Receives like taps. The adapter itself never changes isLike or likeCount.
     */
    private onBtnClickListener listener;

    public Evaluation02Adapter(Activity activity, onBtnClickListener listener) {
        super(R.layout.item_list, new ArrayList<TalentlistBean.Data>());
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TalentlistBean.Data item) {
        Glide.with(activity).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        ((TextView) helper.getView(R.id.tv_username)).setText(Uri.decode(item.user.nickname));
        ((TextView) helper.getView(R.id.tv_pulishtime)).setText(item.addTime);

        ((TextView) helper.getView(R.id.tv_introduce)).setText(Uri.decode(item.introduce));
        ((TextView) helper.getView(R.id.tv_likecount)).setText(item.likeCount);
        ((TextView) helper.getView(R.id.tv_commentcount)).setText(item.commentCount);

        // An empty or null address hides the view. Both branches run so a recycled row does not
        // keep another post's address.
        if (TextUtils.isEmpty(item.address)) {
            helper.getView(R.id.address).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.address).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.address)).setText(Uri.decode(item.address));
        }

        // isLike must be non-null. Any value other than "1" draws the unliked icon and a black
        // count.
        ImageView imageView = (ImageView) helper.getView(R.id.zan_icon);
        //1已点赞   0未点赞
        if (item.isLike.equals("1")) {
            imageView.setImageResource(R.drawable.dianzan02);
            ((TextView) helper.getView(R.id.tv_likecount)).setTextColor(activity.getResources().getColor(R.color.red));

        } else {
            imageView.setImageResource(R.drawable.dianzan01);
            ((TextView) helper.getView(R.id.tv_likecount)).setTextColor(activity.getResources().getColor(R.color.black));
        }
        //---------------上文为基础封装
        //------------------------------------下文为九宫格布局
        NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
        // For image posts this holds one URL or a comma-separated list of URLs; for video posts it
        // is passed to the player as the video URL.
        String fileContent = item.fileContent;
        // Starts empty on every bind. In the video branch, and for posts without files, it stays
        // empty, so the grid below gets no images.
        ArrayList<ImageInfo> mThumbViewInfoList = new ArrayList<>();
        //视频
        if (!item.videoImg.equals("") && !item.videoImg.equals(null)) {


            // A non-empty videoImg selects the video layout: the player block shows and the grid
            // hides.
            helper.getView(R.id.player_l).setVisibility(View.VISIBLE);
            nineGridView.setVisibility(View.GONE);
            // The thumbnail loads from videoImg, which also goes to the player as its cover
            // image.
            Glide.with(activity).load(item.videoImg).into((ImageView) helper.getView(R.id.video_img));

            // The player screen receives fileContent as the video URL and videoImg as its cover.
            helper.getView(R.id.video_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PlayerVideoActivity.class);
                    intent.putExtra("videoUrl", item.fileContent);
                    intent.putExtra("imageUrl", item.videoImg);
                    activity.startActivity(intent);
                }
            });
        } else {
            //图片
            helper.getView(R.id.player_l).setVisibility(View.GONE);

            // An empty fileContent hides the grid entirely.
            if (fileContent.equals("") || fileContent.equals(null)) {
                nineGridView.setVisibility(View.GONE);
            } else {
                // A comma-separated value is split into one grid image per part; for example,
                // "a.jpg,b.jpg" gives two entries. Each entry uses the same URL for its thumbnail
                // and its full-size image.
                if (fileContent.contains(",")) {
                    nineGridView.setVisibility(View.VISIBLE);
                    String[] split = fileContent.split(",");
                    for (int i = 0; i < split.length; i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(split[i]);
                        // ######这块是原图的逻辑######
                        imageInfo.setBigImageUrl(split[i]);
                        mThumbViewInfoList.add(imageInfo);
                    }
                } else {
                    // A value with no comma is treated as a single image URL.
                    nineGridView.setVisibility(View.VISIBLE);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(fileContent);
                    // ######这块是原图的逻辑######
                    imageInfo.setBigImageUrl(fileContent);
                    mThumbViewInfoList.add(imageInfo);
                }
            }

        }
        // A fresh click adapter is set on every bind so the grid shows only this item's images.
        NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(activity, mThumbViewInfoList);
        nineGridView.setAdapter(nineGridViewClickAdapter);

        //--------------------下文为评论列表

        NoScrollListView noScrollListView = (NoScrollListView) helper.getView(R.id.lv1);
        // A tap inside the comment list opens the full comment screen with the post id, the two
        // counts and the like state, the same extras as the comment-count tap below.
        final Comment01Adapter commentAdapter = new Comment01Adapter(item.commentList, mContext, new Comment01Adapter.onItemClickLitener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(activity, TalentCommentlistActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("likeCount", item.likeCount);
                intent.putExtra("commentCount", item.commentCount);
                intent.putExtra("isLike", item.isLike);
                activity.startActivity(intent);
            }
        });
        noScrollListView.setAdapter(commentAdapter);
        // commentCount must be a decimal integer string, since Integer.parseInt throws otherwise.
        // "3" shows the list, while "0" or less hides it.
        if (Integer.parseInt(item.commentCount) > 0) {
            helper.setVisible(R.id.lv1, true);
        } else {
            helper.setVisible(R.id.lv1, false);
        }
        //---------------------下文为评论点赞事件

        helper.getView(R.id.tv_commentcount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TalentCommentlistActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("likeCount", item.likeCount);
                intent.putExtra("commentCount", item.commentCount);
                intent.putExtra("isLike", item.isLike);
                activity.startActivity(intent);
            }
        });
        // A tap on the row body opens the author's profile screen using the nested user's id, not
        // the post id.
        helper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProtectDetailsActivity.class);
                intent.putExtra("id",item.user.id);
                activity.startActivity(intent);
            }
        });

        helper.getView(R.id.zan_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, so it matches the row's
                // current place in the list.
                listener.onZanClick(helper.getPosition());
            }
        });
    }
    /**
     * Callback for like taps, implemented by whoever builds the adapter.
     */
    public interface onBtnClickListener{
        void onZanClick(int position);
    }
}
