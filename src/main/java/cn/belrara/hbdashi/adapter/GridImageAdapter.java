/*
 * Drives a picker grid of local images or videos: the list given to setList gets one cell per
 * item. While the list holds fewer than selectMax items, one extra cell at the end acts as the add
 * button. Each cell is built in code as an 80dp frame holding the picture and a 22dp delete icon
 * in its top end corner. Deleting removes the item from the shared list and notifies both the
 * RecyclerView and the add listener; taps on a picture go to the optional item listener.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.belrara.hbdashi.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图九宫格：已选图片（右上角可删除），数量未到上限时最后一格是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine by default; setSelectMax changes it, and a cap equal to the list size hides the add
     * cell.
     */
    private int selectMax = 9;
    /**
     * false 时不显示删除按钮（只读）
     */
    private boolean show = true;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * listener receives both add and delete taps, so it may be null only where neither the add
     * cell nor the delete buttons can be reached.
     */
    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * 与调用方共用同一个列表，删除会直接作用到它上面
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, five items give six cells, and nine items give nine cells with no add
        // cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the position just past the last item; when the list is full that
        // position is not counted, so it is never asked for.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Height and margin are converted from dp to pixels so cells keep their size across screen
        // densities; the width fills the grid column.
        int size = DensityUtils.dip2px(mContext, 80);
        int margin = DensityUtils.dip2px(mContext, 4);
        FrameLayout item = new FrameLayout(mContext);
        RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        itemParams.setMargins(margin, margin, margin, margin);
        item.setLayoutParams(itemParams);

        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#EEEEEE"));
        item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView delete = new ImageView(mContext);
        delete.setImageResource(android.R.drawable.ic_delete);
        int deleteSize = DensityUtils.dip2px(mContext, 22);
        item.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return new ViewHolder(item, image, delete);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled holder may still have a picture load pending, so it is cleared first;
            // otherwise a late load could replace the add icon.
            Glide.with(mContext).clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        String path = media.getPath();
        // The compressed file wins over the cropped one, and the original path is the fallback.
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (!TextUtils.isEmpty(media.getCutPath())) {
            path = media.getCutPath();
        }
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(path).into(holder.image);
        holder.delete.setVisibility(show ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens because earlier deletes shift items
                // without rebinding every cell; the checks skip a holder that is already being
                // removed.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Items from the removed index on are rebound so that their positions, and
                    // whether the add cell shows, stay correct.
                    notifyItemRangeChanged(index, list.size());
                    // The host is told only after the list has changed, so it can read the new
                    // count.
                    mOnAddPicClickListener.onDeleteClick();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is optional; without one, a tap on a picture does nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
