/*
 * A ListView adapter that binds each HomedataBean.TalentBean to one row. Each row shows a
 * Glide-loaded avatar, URL-decoded nickname, introduction and address, the post time, the like and
 * comment counts, and one kind of media. The media is either a video cover that opens
 * PlayerVideoActivity, or a nine-grid of images parsed from the comma-separated fileContent. Rows
 * are recycled through a ViewHolder stored in each view's tag. Tapping the comment count opens
 * TalentCommentlistActivity with the post's id and counts. Tapping the row opens
 * ProtectDetailsActivity with the author's id. setData swaps in a new list and refreshes.
 */
package cn.belrara.hbdashi.test;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.PlayerVideoActivity;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.activity.TalentCommentlistActivity;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:评价列表adapter
 */

public class EvaluationAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    /**
     * Held by reference; getCount reads it directly, so it must not be null when the ListView
     * queries the adapter.
     */
    private List<HomedataBean.TalentBean> data;

    /**
     * Replaces the reference rather than copying the list, then notifies the ListView so it
     * re-reads getCount and re-binds its visible rows.
     */
    public void setData(List<HomedataBean.TalentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private Context context;

    public EvaluationAdapter(Context context, List<HomedataBean.TalentBean> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the bean's toString() result, not any single field of it.
        return String.valueOf(data.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so ids change whenever items are inserted or removed.
        return position;
    }

    /**
     * 优化listview ，只是inflate一次，其他的时候就是判断是不是为null，然后add
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View contentView, ViewGroup arg2) {
        // A new row is inflated only when the ListView has no recycled view to offer. The holder
        // kept in the tag lets later binds skip the findViewById lookups.
        if (contentView == null) {
            contentView = mInflater.inflate(R.layout.item_list, arg2, false);
            contentView.setTag(new ViewHolder(contentView));
        }
        ViewHolder holder = (ViewHolder) contentView.getTag();


        // Every view is set on every bind because a recycled row still shows the previous item's
        // values.
        Glide.with(context).load(data.get(position).user.headImg).into(holder.iv_userheader);
        // Uri.decode turns percent-escapes back into characters, so for example "a%20b" is shown
        // as "a b".
        holder.tv_username.setText(Uri.decode(data.get(position).user.nickname));
        holder.tv_pulishtime.setText(data.get(position).addTime);
        holder.tv_introduce.setText(Uri.decode(data.get(position).introduce));
        holder.tv_likecount.setText(data.get(position).likeCount);
        holder.tv_commentcount.setText(data.get(position).commentCount);


        // Both branches are needed: a recycled row may have hidden or shown the address for a
        // different item. Null and "" both count as empty.
        if (TextUtils.isEmpty(data.get(position).address)){
            holder.address.setVisibility(View.GONE);
        }else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(Uri.decode(data.get(position).address));
        }




        // fileContent has two roles. It holds the image URL list when there is no video cover, and
        // the video URL when there is one.
        final String fileContent = data.get(position).fileContent;
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

        // A row counts as a video post only when videoImg is neither null nor empty.
        if (data.get(position).videoImg == null || data.get(position).videoImg.equals("")) {
            holder.playerL.setVisibility(View.GONE);
            if (fileContent != null && !fileContent.equals("")) {
                // For example, "a.jpg,b.jpg" yields two ImageInfo entries, each using the same URL
                // for thumbnail and full image. Because String.split drops trailing empty pieces,
                // "a.jpg," yields just one entry.
                if (fileContent.contains(",")) {
                    holder.nineGrid.setVisibility(View.VISIBLE);
                    String[] ss = fileContent.split(",");
                    for (int i = 0; i < ss.length; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(ss[i]);
                        info.setBigImageUrl(ss[i]);
                        imageInfo.add(info);
                    }
                } else {
                    // A single URL with no comma produces a one-image grid.
                    holder.nineGrid.setVisibility(View.VISIBLE);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(fileContent);
                    info.setBigImageUrl(fileContent);
                    imageInfo.add(info);
                }
            }else {
                // A row with no media hides the grid and leaves imageInfo empty.
                holder.nineGrid.setVisibility(View.GONE);


            }
        } else {
            holder.playerL.setVisibility(View.VISIBLE);
            holder.nineGrid.setVisibility(View.GONE);
            // The cover is loaded from videoImg; fileContent is passed as the video URL below.
            Glide.with(context).load(data.get(position).videoImg).into(holder.videoImg);

            // The listener reads the list when the click happens, so after setData it uses
            // whichever item then sits at this position.
            holder.videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayerVideoActivity.class);
                    intent.putExtra("videoUrl", data.get(position).fileContent);
                    intent.putExtra("imageUrl", data.get(position).videoImg);
                    context.startActivity(intent);
                }
            });
        }
        // The grid adapter is replaced on every bind. In the video and no-media cases it is empty,
        // so a recycled grid cannot keep the previous row's images.
        holder.nineGrid.setAdapter(new NineGridViewClickAdapter(context, imageInfo));




        // Click listeners are created again on each bind so that they refer to this row's position
        // rather than a recycled row's old one.
        holder.tv_commentcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TalentCommentlistActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("likeCount", data.get(position).likeCount);
                intent.putExtra("commentCount", data.get(position).commentCount);
                context.startActivity(intent);
            }
        });
        // This passes the author's user id, whereas the comment-count click passes the post's own
        // id.
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProtectDetailsActivity.class);
                intent.putExtra("id", data.get(position).user.id);
                context.startActivity(intent);
            }
        });

        return contentView;
    }

    /**
     * Caches the row's child views so that each bind is plain field access; an instance is created
     * once per inflated row.
     */
    class ViewHolder {
        private View rootView;

        private NineGridView nineGrid;
        private TextView tv_all;
        private ImageView iv_userheader;
        private TextView tv_username;
        private TextView tv_pulishtime;
        private TextView tv_introduce;
        private TextView tv_likecount;
        private TextView tv_commentcount;
        private RelativeLayout playerL;
        private ImageView videoImg;
        private LinearLayout click_item;
        private TextView address;

        public ViewHolder(View itemView) {
            rootView = itemView;

            nineGrid = (NineGridView) rootView.findViewById(R.id.nineGrid);
            tv_all = (TextView) rootView.findViewById(R.id.tv_all);


            iv_userheader =  rootView.findViewById(R.id.iv_userheader);
            tv_username =  rootView.findViewById(R.id.tv_username);
            tv_pulishtime =  rootView.findViewById(R.id.tv_pulishtime);
            tv_introduce =  rootView.findViewById(R.id.tv_introduce);
            tv_likecount =  rootView.findViewById(R.id.tv_likecount);
            tv_commentcount =  rootView.findViewById(R.id.tv_commentcount);
            playerL =  rootView.findViewById(R.id.player_l);
            videoImg =  rootView.findViewById(R.id.video_img);
            click_item = rootView.findViewById(R.id.click_item);
            address = rootView.findViewById(R.id.address);

        }
    }

    class MyPlayerOnCompletionListener implements
            MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {

        }

    }
}
