/*
 * Binds products into item_product rows with a URL-decoded title, brand and model and a picture in
 * iv_image. The image field may hold several comma-separated URLs, and only the first is loaded.
 * The list starts empty, Glide uses the inherited mContext, and taps on click_item go to the
 * child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyProductlistAdapter extends BaseQuickAdapter<CompanyProductlistBean.Data, BaseViewHolder> {

    public CompanyProductlistAdapter() {
        super(R.layout.item_product, new ArrayList<CompanyProductlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyProductlistBean.Data item) {
        holder.setText(R.id.tv_title, Uri.decode(item.title));
        holder.setText(R.id.tv_brand, Uri.decode(item.brand));
        holder.setText(R.id.tv_model, Uri.decode(item.model));
        // With no image the view is cleared, so a recycled row does not show the previous row's
        // picture.
        if (!TextUtils.isEmpty(item.image)) {
            //检查是否有多张图片
            boolean b = item.image.contains(",");
            if (b) {
                //分割图片
                String[] urls = item.image.split(",");
                Glide.with(mContext).load(urls[0]).into((ImageView) holder.getView(R.id.iv_image));
            } else {
                Glide.with(mContext).load(item.image).into((ImageView) holder.getView(R.id.iv_image));
            }
        } else {
            // The cast picks Glide's load(String) overload, since a bare null would be ambiguous
            // among the load overloads.
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.iv_image));
        }
        holder.addOnClickListener(R.id.click_item);
    }
}
