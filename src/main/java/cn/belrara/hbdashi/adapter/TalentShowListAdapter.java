/*
 * Binds posts to item_protectlist timeline rows. It shows time and date taken from addTime through
 * StringOrDate, the decoded introduce text, like and comment counts with "人" and "评" suffixes, and
 * a like icon and colour from isLike. Each row also gets one preview image with a media count. The
 * preview, play button, row, counts and like icon are all registered for child clicks, and the row
 * also for long-clicks, so the host decides what each tap does by view id.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TalentShowListBean;
import cn.belrara.hbdashi.util.StringOrDate;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TalentShowListAdapter extends BaseQuickAdapter<TalentShowListBean.Data, BaseViewHolder> {

    public TalentShowListAdapter(){
        super(R.layout.item_protectlist,new ArrayList<TalentShowListBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentShowListBean.Data item) {
        // The same decoded addTime is formatted twice, as "HH:mm" for tv_time and "MM-dd" for
        // tv_date, with a new StringOrDate for each call.
        helper.setText(R.id.tv_time,new StringOrDate().stringToDate(Uri.decode(item.addTime),"HH:mm"));
        helper.setText(R.id.tv_date,new StringOrDate().stringToDate(Uri.decode(item.addTime),"MM-dd"));
        helper.setText(R.id.tv_content, Uri.decode(item.introduce));
        helper.setText(R.id.tv_likecount, item.likeCount + "人");
        helper.setText(R.id.tv_commentcount, item.commentCount + "评");
        // isLike "0" gives dianzan01 and text_two, and any other value gives dianzan02 and red.
        // Both are set on every bind because rows are recycled.
        if (item.isLike.equals("0")){
            //没有点赞
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.dianzan01)).into((ImageView) helper.getView(R.id.iv_likecount));
            helper.setTextColor(R.id.tv_likecount, ContextCompat.getColor(mContext,R.color.text_two));
        } else {
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.dianzan02)).into((ImageView) helper.getView(R.id.iv_likecount));
            helper.setTextColor(R.id.tv_likecount, ContextCompat.getColor(mContext,R.color.red));
        }




        //请先区分视频与图片,有videoImg则是视频,图片videoImg为空
        helper.setVisible(R.id.tv_imgount,false);
        // A row counts as video only when both videoImg and fileContent are non-empty. A post with
        // a videoImg but an empty fileContent falls to the image branch, which shows "0张图片" and
        // hides iv_img.
        if (!item.videoImg.equals("") && !item.fileContent.equals("")){
            //显示视频
            helper.setVisible(R.id.iv_img,true);
            Glide.with(mContext).load(item.videoImg).into((ImageView) helper.getView(R.id.iv_img));
            helper.setVisible(R.id.video_player,true);
            helper.setText(R.id.tv_imgount, "1个视频");
        } else {
            helper.setVisible(R.id.video_player,false);
            if (TextUtils.isEmpty(item.fileContent)){
                helper.setText(R.id.tv_imgount,"0张图片");
                helper.setVisible(R.id.iv_img,false);
            } else {
                // A comma list such as "a,b,c" previews only "a" and sets "3张图片"; trailing empty
                // pieces are dropped by split and are not counted.
                if (item.fileContent.contains(",")){
                    String fileContent = item.fileContent;
                    String[] split = fileContent.split(",");
                    // The list copy of the split array is used only for its first element and its
                    // size.
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, split);

                    helper.setVisible(R.id.iv_img,true);
                    Glide.with(mContext).load(list.get(0)).into((ImageView) helper.getView(R.id.iv_img));

                    helper.setText(R.id.tv_imgount,list.size() + "张图片");

                } else {
                    // A value without a comma is a single image, previewed directly with the count
                    // "1张图片".
                    helper.setVisible(R.id.iv_img,true);
                    Glide.with(mContext).load(item.fileContent).into((ImageView) helper.getView(R.id.iv_img));
                    helper.setText(R.id.tv_imgount,"1张图片");
                }
            }
        }


        // Registration happens after the branches, so every row registers the same ids whatever
        // its media type; the long-click on click_item reaches the host's long-click listener.
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.video_player);
        helper.addOnClickListener(R.id.click_item);
        helper.addOnLongClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.tv_commentcount);
        helper.addOnClickListener(R.id.tv_likecount);
        helper.addOnClickListener(R.id.iv_likecount);
    }

}
