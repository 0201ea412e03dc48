/*
 * Fills a ListView with news rows, each showing a decoded title, date and author plus either one
 * image, a row of up to three images or none. The imgs string picks the layout: empty or null
 * hides all images, any comma switches to the image row, otherwise iv1 shows it alone. Rows are
 * recycled through a ViewHolder kept in the view's tag, so every visibility and image is set again
 * on each bind. A tap opens NewsDetailsActivity with the item's id, title, addTime and author as
 * extras.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.NewsDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class InfoNewsAdapter extends BaseAdapter {

    /**
     * Holds the list passed in; it is kept as given, so edits to that list show after the list
     * view is refreshed.
     */
    private List<HomedataBean.InfoNewsBean> data;
    private Context mContext;


    public InfoNewsAdapter(List<HomedataBean.InfoNewsBean> list, Context mContext) {
        this.data = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the item.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new view is inflated only when none is recycled; otherwise its ViewHolder comes back
        // from the tag set here.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_news, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each text field is passed through Uri.decode, so percent-encoded server text such as
        // "%20" shows as a space.
        holder.tv_title.setText(Uri.decode(data.get(position).title));
        holder.tv_date.setText(Uri.decode(data.get(position).addTime));
        holder.tv_author.setText(Uri.decode(data.get(position).author));
        // Both image areas are hidden so a recycled row keeps no picture from its previous item.
        if (data.get(position).imgs == null || data.get(position).imgs.equals("")) {
            holder.iv1.setVisibility(View.GONE);
            holder.ll_img.setVisibility(View.GONE);
        } else {
            // A comma-separated list means several images, shown in the image row
            if (data.get(position).imgs.contains(",")) {
                holder.iv1.setVisibility(View.GONE);
                holder.ll_img.setVisibility(View.VISIBLE);
                // Only the first three URLs are loaded; "a,b" fills iv2 and iv3 and clears iv4.
                String[] ss = data.get(position).imgs.split(",");
                Glide.with(mContext).load(ss[0]).into(holder.iv2);
                if (ss.length > 1) {
                    Glide.with(mContext).load(ss[1]).into(holder.iv3);
                } else {
                    // Loading a null URL clears iv3, so a two-image row doesn't keep a third
                    // picture from an earlier bind.
                    Glide.with(mContext).load((String) null).into(holder.iv3);
                }
                if (ss.length > 2) {
                    Glide.with(mContext).load(ss[2]).into(holder.iv4);
                } else {
                    Glide.with(mContext).load((String) null).into(holder.iv4);
                }
            } else {
                holder.iv1.setVisibility(View.VISIBLE);
                holder.ll_img.setVisibility(View.GONE);
                // A value like "a," still contains a comma and takes the image-row branch, where
                // split gives only "a": iv2 gets it and iv3 and iv4 are cleared.
                Glide.with(mContext).load(data.get(position).imgs).into(holder.iv1);
            }
        }
        // The listener is replaced on each bind and reads the list at tap time through the
        // captured position.
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                // The extras carry the raw, undecoded title, addTime and author strings.
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("title", data.get(position).title);
                intent.putExtra("addTime", data.get(position).addTime);
                intent.putExtra("author", data.get(position).author);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the row's child views once per inflated view, so findViewById runs only on inflation.
     */
    class ViewHolder {

        TextView tv_title;
        TextView tv_date;
        TextView tv_author;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        ImageView iv4;
        LinearLayout ll_img;
        LinearLayout click_item;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_author = (TextView) view.findViewById(R.id.tv_author);
            iv1 = (ImageView) view.findViewById(R.id.iv1);
            iv2 = (ImageView) view.findViewById(R.id.iv2);
            iv3 = (ImageView) view.findViewById(R.id.iv3);
            iv4 = (ImageView) view.findViewById(R.id.iv4);
            ll_img = (LinearLayout) view.findViewById(R.id.ll_img);
            click_item = (LinearLayout) view.findViewById(R.id.click_item);
        }
    }

}
