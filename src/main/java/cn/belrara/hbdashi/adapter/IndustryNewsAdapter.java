/*
 * Binds a list of industry-news beans into rows for a BaseAdapter-backed list, reusing inflated
 * rows through a ViewHolder kept in each row's tag. getView fills the title, date and author, then
 * picks one of three image layouts from the comma-separated imgs string: one large image, a strip
 * of up to three, or none. Tapping a row opens IndustryNewsDetailsActivity with the item's id,
 * title, time and author as extras. The constructor keeps the list it is given, so a caller that
 * changes that list must call notifyDataSetChanged itself.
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
import cn.belrara.hbdashi.activity.IndustryNewsDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class IndustryNewsAdapter extends BaseAdapter {

    private List<HomedataBean.IndustryNewsBean> data;

    private Context mContext;

    public IndustryNewsAdapter(List<HomedataBean.IndustryNewsBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows. getItem and getView skip
        // this check and are only reached for positions below this count.
        return data==null ?0:data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays stable only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when the widget has no recycled view to hand back. A recycled row
        // already carries its ViewHolder in the tag, which saves repeating the findViewById
        // lookups.
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the layout's own layout params and
            // leaves attaching the row to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text fields go through Uri.decode, which turns percent-escapes such as %20 back into
        // characters.
        holder.tv_title.setText(Uri.decode(data.get(position).title));
        holder.tv_date.setText(Uri.decode(data.get(position).addTime));
        holder.tv_author.setText(Uri.decode(data.get(position).author));
        // FIT_XY stretches each image to fill its view regardless of the image's aspect ratio.
        holder.iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.iv4.setScaleType(ImageView.ScaleType.FIT_XY);

        // Any value containing a comma takes the strip path, even when it splits to one entry. For
        // example, "a.jpg," splits to ["a.jpg"] because split drops trailing empty strings, so
        // only iv2 shows.
        if (data.get(position).imgs != null && !data.get(position).imgs.equals("")) {
            if (data.get(position).imgs.contains(",")) {
                holder.iv1.setVisibility(View.GONE);
                holder.ll_img.setVisibility(View.VISIBLE);
                String[] ss = data.get(position).imgs.split(",");
                // All three strip views are hidden first, so a recycled row that showed three
                // images keeps no stale ones when this item has fewer.
                holder.iv2.setVisibility(View.GONE);
                holder.iv3.setVisibility(View.GONE);
                holder.iv4.setVisibility(View.GONE);
                if (ss.length > 0) {
                    holder.iv2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ss[0]).into(holder.iv2);
                }
                if (ss.length > 1) {
                    holder.iv3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ss[1]).into(holder.iv3);
                }
                // Entries past the third are ignored: "a,b,c,d" fills iv2, iv3 and iv4 with a, b
                // and c.
                if (ss.length > 2) {
                    holder.iv4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ss[2]).into(holder.iv4);
                }
            } else {
                holder.iv1.setVisibility(View.VISIBLE);
                holder.ll_img.setVisibility(View.GONE);
                Glide.with(mContext).load(data.get(position).imgs).into(holder.iv1);
            }
        } else {
            holder.iv1.setVisibility(View.GONE);
            holder.ll_img.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. Because position is final, the listener captures
        // the position at bind time and reads the item from the shared list when tapped.
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IndustryNewsDetailsActivity.class);
                // The type extra is the string "0", and the other extras carry the raw fields
                // without Uri.decode.
                intent.putExtra("type","0");
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("title",data.get(position).title);
                intent.putExtra("addTime",data.get(position).addTime);
                intent.putExtra("author",data.get(position).author);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_title, tv_date,tv_author;
        ImageView iv1, iv2, iv3, iv4;
        LinearLayout ll_img, click_item;

        public ViewHolder(View v) {
            tv_title = v.findViewById(R.id.tv_title);
            tv_date = v.findViewById(R.id.tv_date);
            tv_author = v.findViewById(R.id.tv_author);
            iv1 = v.findViewById(R.id.iv1);
            iv2 = v.findViewById(R.id.iv2);
            iv3 = v.findViewById(R.id.iv3);
            iv4 = v.findViewById(R.id.iv4);
            ll_img = v.findViewById(R.id.ll_img);
            click_item = v.findViewById(R.id.click_item);
        }
    }
}
