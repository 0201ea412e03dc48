/*
 * Renders a feed of posts into item_protect rows through a custom holder. convert fills the text
 * fields, shows or hides the address and like-list sections, picks the like icon and colour from
 * isLike, and hands commentList to a nested CommentAdapter in a non-scrolling list. It then
 * chooses between an image grid and a video cover from videoImg. MyViewHolder looks up the grid,
 * comment list, player area and cover once per item view so that convert can reach them as fields.
 * Taps on the row and the like area go to the host by view id, while a tap on the cover starts
 * PlayerVideoActivity directly.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PlayerVideoActivity;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;
import cn.belrara.hbdashi.util.Lists;
import cn.belrara.hbdashi.widget.NoScrollListView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The second type argument makes BaseQuickAdapter create MyViewHolder for each row, which convert
 * needs for its cached fields.
 */
public class TalentListAdapter extends BaseQuickAdapter<TalentlistBean.Data,TalentListAdapter.MyViewHolder> {

    public TalentListAdapter(){
        super(R.layout.item_protect,new ArrayList<TalentlistBean.Data>());
    }

    @Override
    protected void convert(MyViewHolder helper, final TalentlistBean.Data item) {

        helper.setText(R.id.tv_username,Uri.decode(item.user.nickname));
        helper.setText(R.id.tv_pulishtime,Uri.decode(item.addTime));
        helper.setText(R.id.tv_content,Uri.decode(item.introduce));
        // likeCount and commentCount are shown as received, with no suffix, unlike the show-list
        // adapter.
        helper.setText(R.id.tv_likecount,item.likeCount);
        helper.setText(R.id.tv_commentcount,item.commentCount);

        // A null or empty address hides the address view; otherwise it is shown and
        // percent-decoded.
        if (TextUtils.isEmpty(item.address)){
            helper.setVisible(R.id.address,false);
        } else {
            helper.setVisible(R.id.address,true);
            helper.setText(R.id.address,Uri.decode(item.address));
        }

        // Likers are joined by Lists.listToString with "、" as the separator, and an empty likeList
        // hides the whole ll_lisk row.
        if (item.likeList.size() > 0){
            helper.setVisible(R.id.ll_lisk,true);
            helper.setText(R.id.tv_likelist,Lists.listToString(item.likeList,"、"));
        } else {
            helper.setVisible(R.id.ll_lisk,false);
        }


        // isLike "0" gives the dianzan01 icon and text_two colour; any other value gives dianzan02
        // and red. Both branches set the icon and the colour, so a recycled row never keeps the
        // previous post's like state.
        if (item.isLike.equals("0")){
            //没有点赞
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.dianzan01)).into((ImageView) helper.getView(R.id.iv_like));
            helper.setTextColor(R.id.tv_likecount, ContextCompat.getColor(mContext,R.color.text_two));
        } else {
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.dianzan02)).into((ImageView) helper.getView(R.id.iv_like));
            helper.setTextColor(R.id.tv_likecount, ContextCompat.getColor(mContext,R.color.red));

        }

        Glide.with(mContext).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));

        helper.addOnClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.click_like);

        // When there are no comments, lv1 is hidden, but it still gets a fresh adapter below, so
        // the recycled list does not hold the previous post's comments.
        if (item.commentList.size() < 1){
            helper.setVisible(R.id.lv1,false);
        } else {
            helper.setVisible(R.id.lv1,true);
        }

        // A new CommentAdapter is built on each bind over this item's commentList.
        CommentAdapter adapter = new CommentAdapter(item.commentList,mContext);
        helper.lv1.setAdapter(adapter);


        String fileContent = item.fileContent;

        // imageInfos stays empty when fileContent is empty. The grid is then hidden but still gets
        // an adapter over the empty list.
        List<ImageInfo> imageInfos = new ArrayList<>();

        // An empty videoImg means an image post; a non-empty one means a video post with the cover
        // from videoImg.
        if (TextUtils.isEmpty(item.videoImg)){
            //显示原来的
            helper.playerL.setVisibility(View.GONE);

            if (TextUtils.isEmpty(fileContent)){
                helper.nineGrid.setVisibility(View.GONE);
            } else {
                // A comma-separated value such as "a.jpg,b.jpg" becomes two ImageInfo entries,
                // each using the same URL for thumbnail and big image. String.split drops trailing
                // empty pieces, so "a.jpg,b.jpg," also gives two.
                if (fileContent.contains(",")){
                    String[] split = fileContent.split(",");
                    helper.nineGrid.setVisibility(View.VISIBLE);
                    for (String url : split) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(url);
                        imageInfo.setBigImageUrl(url);
                        imageInfos.add(imageInfo);
                    }

                } else {
                    // A value without a comma is treated as one image URL.
                    helper.nineGrid.setVisibility(View.VISIBLE);
                    String url = fileContent;
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(url);
                    imageInfo.setBigImageUrl(url);
                    imageInfos.add(imageInfo);
                }
            }
            // The grid adapter is replaced on each bind, so the grid shows only this item's
            // images.
            helper.nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));

        } else {
            //显示视频
            helper.playerL.setVisibility(View.VISIBLE);
            helper.nineGrid.setVisibility(View.GONE);
            helper.nineGrid.setVisibility(View.GONE);
            // The cover image is loaded from videoImg, which is also sent as imageUrl to
            // the player.
            Glide.with(mContext).load(item.videoImg).into(helper.videoImg);

            // The click listener is replaced on each bind and captures this row's item.
            // fileContent is passed as videoUrl, so in a video post it is read as the video
            // address rather than as image URLs.
            helper.videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlayerVideoActivity.class);
                    intent.putExtra("videoUrl", item.fileContent);
                    intent.putExtra("imageUrl", item.videoImg);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * This inner holder caches the views that are not reached through BaseViewHolder's id-based
     * setters.
     */
    public class MyViewHolder extends BaseViewHolder {
        private NineGridView nineGrid;
        private NoScrollListView lv1;
        private RelativeLayout playerL;
        private ImageView videoImg;

        /**
         * The lookups run once, when the holder is created for an inflated item_protect view, and
         * are then reused on every bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            nineGrid =  itemView.findViewById(R.id.nineGrid);
            lv1 =  itemView.findViewById(R.id.lv1);
            playerL =  itemView.findViewById(R.id.player_l);
            videoImg =  itemView.findViewById(R.id.video_img);
        }
    }

}
