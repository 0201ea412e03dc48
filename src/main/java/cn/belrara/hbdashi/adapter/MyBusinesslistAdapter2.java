/*
 * Binds each TalentlistBean.Data post into an item_daka row showing its posting date and time, the
 * decoded introduction and address, the like and comment counts, and either a tappable video
 * thumbnail or a grid of images built from fileContent. Taps on the comment count, the row body
 * and the thumbnail open other activities directly. A tap on the like area is handed to the
 * onBtnClickListener with the row position. When a row is in edit mode, its radio button toggles
 * the item's isSelect flag and writes the selected ids as JSON to the "data" shared preferences
 * under "datalist".
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PlayerVideoActivity;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.activity.TalentCommentlistActivity;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBusinesslistAdapter2 extends BaseQuickAdapter<TalentlistBean.Data, BaseViewHolder> {
    private Activity activity;
    /**
     * Receives like taps; the owning screen decides what to do with the position it is given.
     */
    private onBtnClickListener listener;
    private RadioButton    rb;
    /**
     * Ids of the items picked with the radio button; it lives as long as the adapter, so picks
     * made across rebinds accumulate here and the whole list is written out on each change.
     */
    private List<String> listdata =  new ArrayList<String>();

    /**
     * Starts with an empty list, so rows appear only after data is handed to the adapter through
     * BaseQuickAdapter.
     */
    public MyBusinesslistAdapter2(Activity activity, onBtnClickListener listener) {
        super(R.layout.item_daka, new ArrayList<>());
        this.activity = activity;
        this.listener = listener;
    }
    public static void get() {
    }
    @Override
    protected void convert(BaseViewHolder helper, TalentlistBean.Data item) {
        // The date and time views are only shown when addTime holds a space; otherwise both
        // stay hidden.
        helper.getView(R.id.item_date).setVisibility(View.GONE);
        helper.getView(R.id.item_time).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.addTime)) {
            String addTime = item.addTime;
            if (addTime.contains(" ")) {
                String[] split = addTime.split(" ");
                // An addTime made of a single space splits into an empty array, so split.length is
                // 0 and the date view stays gone.
                if (split.length > 0) {
                    ((TextView) helper.getView(R.id.item_date)).setText(split[0]);
                    helper.getView(R.id.item_date).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_date).setVisibility(View.GONE);
                }
                // With a trailing space, such as "x ", the split yields one piece because trailing
                // empty strings are dropped, so only the date view is shown; any pieces after the
                // second are ignored.
                if (split.length > 1) {
                    helper.getView(R.id.item_time).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.item_time)).setText(split[1]);
                } else {
                    helper.getView(R.id.item_time).setVisibility(View.GONE);
                }
            }
        }
        ((TextView) helper.getView(R.id.tv_introduce)).setText(Uri.decode(item.introduce));
        ((TextView) helper.getView(R.id.tv_likecount)).setText(item.likeCount);
        ((TextView) helper.getView(R.id.tv_commentcount)).setText(item.commentCount);
        // INVISIBLE rather than GONE keeps the address slot's space in the layout.
        if (TextUtils.isEmpty(item.address)) {
            helper.getView(R.id.address).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.address).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.address)).setText(Uri.decode(item.address));
        }
        // An isLike of "1" gives the dianzan02 icon and red count text; any other value gives
        // dianzan01 and black, so a recycled row never keeps the old colour.
        if (item.isLike.equals("1")){
            ((ImageView) helper.getView(R.id.zan_icon)).setImageResource(R.drawable.dianzan02);
            ((TextView) helper.getView(R.id.tv_likecount)).setTextColor(activity.getResources().getColor(R.color.red));
        }else {
            ((ImageView) helper.getView(R.id.zan_icon)).setImageResource(R.drawable.dianzan01);
            ((TextView) helper.getView(R.id.tv_likecount)).setTextColor(activity.getResources().getColor(R.color.black));
        }
        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        String fileContent = item.fileContent;

        // Stays empty for video posts and for posts with no files, so the grid adapter set below
        // then has nothing to show.
        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // A non-empty videoImg marks a video post; in that case fileContent carries the video URL
        // passed to the player, not image URLs.
        if (item.videoImg.equals("") || item.videoImg.equals(null)) {
            helper.getView(R.id.player_l).setVisibility(View.GONE);
            if (fileContent.equals("") || fileContent.equals(null)) {
                //没有图片和视频
                nineGridView.setVisibility(View.GONE);
            } else {
                // fileContent is a comma-separated list of image URLs: "a,b" yields two grid
                // entries, and each URL serves as both thumbnail and full image.
                if (fileContent.contains(",")) {  //多张图片
                    nineGridView.setVisibility(View.VISIBLE);
                    String[] img_url = fileContent.split(",");
                    for ( int i = 0; i < img_url.length; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(img_url[i]);
                        info.setBigImageUrl(img_url[i]);
                        imageInfo.add(info);
                    }
                } else {  //一张图片
                    nineGridView.setVisibility(View.VISIBLE);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(fileContent);
                    info.setBigImageUrl(fileContent);
                    imageInfo.add(info);
                }
            }
        } else { //视频
            helper.getView(R.id.player_l).setVisibility(View.VISIBLE);  //播放小窗
            nineGridView.setVisibility(View.GONE);
            //展示视频缩略图
            Glide.with(activity).load(item.videoImg).into((ImageView) helper.getView(R.id.video_img));

            // The listener is set again on every bind, so it always plays the item currently in
            // this row.
            helper.getView(R.id.video_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放视频
                    Intent intent = new Intent(activity, PlayerVideoActivity.class);
                    intent.putExtra("videoUrl", item.fileContent);
                    intent.putExtra("imageUrl", item.videoImg);
                    activity.startActivity(intent);
                }
            });
        }
        // A new grid adapter is set on every bind, so a recycled row never keeps the previous
        // item's images.
        nineGridView.setAdapter(new NineGridViewClickAdapter(activity, imageInfo));

        helper.getView(R.id.tv_commentcount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current like state and counts travel with the id, so the comment screen
                // receives them together.
                Intent intent=new Intent(activity, TalentCommentlistActivity.class);
                intent.putExtra("id",item.id);
                intent.putExtra("likeCount",item.likeCount);
                intent.putExtra("commentCount",item.commentCount);
                intent.putExtra("isLike",item.isLike);
                activity.startActivity(intent);
            }
        });
        helper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The details screen gets the id held in Constant.UserId, not this item's id.
                Intent intent = new Intent(activity,ProtectDetailsActivity.class);
                intent.putExtra("id", Constant.UserId);
                activity.startActivity(intent);
            }
        });
        helper.getView(R.id.zan_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition is read when tapped, so the listener gets the row's position at that
                // moment rather than at bind time.
                listener.onZanClick(helper.getPosition());
            }
        });
        // The radio button is shown only while the item's isEdit is set, and its checked state
        // mirrors isSelect on each bind.
        helper.setVisible(R.id.rb_FeMale,item.isEdit);
        rb = (RadioButton) helper.getView(R.id.rb_FeMale);
        rb.setChecked(item.isSelect);
        helper.getView(R.id.rb_FeMale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect);
                // Rebinding here resets every row; the check below reads this item's own state.
                notifyDataSetChanged();
                if (item.isSelect){
                    listdata.add(item.getId());
                }else {
                    listdata.remove(item.id);
                }
                // Both additions and removals are saved.
                SharedPreferences.Editor editor= mContext.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
                editor.putString("datalist",new Gson().toJson(listdata));
                editor.commit();
            }
        });

    }

    public interface onBtnClickListener {
        void onZanClick(int position);
    }
}
