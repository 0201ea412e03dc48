/*
 * Binds cooperation-list rows: each CompanyBusinesslistBean.Data fills one item_cooperation row
 * with a URL-decoded title, a price or a "无" marker, a view count and a logo. The list starts
 * empty, so rows appear only after the caller adds data through the BaseQuickAdapter base. Taps on
 * click_item go to the base's child-click listener. The Context passed in is used for Glide and
 * for loading the placeholder drawable.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyBusinesslistAdapter extends BaseQuickAdapter<CompanyBusinesslistBean.Data, BaseViewHolder> {

    /**
     * Set from the constructor after the super call, and it shadows the inherited mContext field.
     */
    private Context mContext;

    public CompanyBusinesslistAdapter(Context context) {
        super(R.layout.item_cooperation, new ArrayList<CompanyBusinesslistBean.Data>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyBusinesslistBean.Data item) {
        holder.setText(R.id.tv_title, Uri.decode(item.title));

        // TextUtils.isEmpty treats null and "" alike: both hide the amount and put "无" in the icon
        // view, while any other value shows "￥" and the amount.
        if (TextUtils.isEmpty(item.money)) {
            holder.getView(R.id.tv_money).setVisibility(View.GONE);
            holder.setText(R.id.icon, "无");
        } else {
            holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.icon, "￥");
            holder.setText(R.id.tv_money, item.money);
        }

        holder.setText(R.id.tv_clickrate, item.clickRate + "次浏览");
        holder.addOnClickListener(R.id.click_item);
        String strUrl = item.image;
        // An absent or empty image URL shows the local placeholder instead of calling Glide.
        if (strUrl == null || strUrl.equals("")) {
            ((ImageView) (holder.getView(R.id.iv_logo))).setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.placeholder));
        } else {
            //检查是否有多张图片
            boolean b = strUrl.contains(",");
            // Only the first entry of a comma-separated list is loaded, so for "a.jpg,b.jpg"
            // urls[0] is "a.jpg".
            if (b) {
                //分割图片
                String[] urls = strUrl.split(",");
                Glide.with(mContext).load(urls[0]).into((ImageView) holder.getView(R.id.iv_logo));
            } else {
                Glide.with(mContext).load(item.image).into((ImageView) holder.getView(R.id.iv_logo));
            }
        }
    }
}
