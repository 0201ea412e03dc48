/*
 * Binds each collected industry news item to an item_news1 row. Title, author and add time are
 * URL-decoded into their text views, the image URL is loaded with Glide into iv1, and taps on the
 * row container go to the adapter's child click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMycollectioninfoindustrylistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMycollectioninfoindustrylistAdapter extends BaseQuickAdapter<UserMycollectioninfoindustrylistBean.Data,BaseViewHolder> {

    public UserMycollectioninfoindustrylistAdapter() {
        super(R.layout.item_news1, new ArrayList<UserMycollectioninfoindustrylistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMycollectioninfoindustrylistBean.Data bean) {
        baseViewHolder.setText(R.id.tv_title, Uri.decode(bean.title));
        baseViewHolder.setText(R.id.tv_author,Uri.decode(bean.author));
        // addTime is decoded like the other text fields, so a percent-encoded timestamp appears as
        // plain text.
        baseViewHolder.setText(R.id.tv_date, Uri.decode(bean.addTime));
        Glide.with(mContext).load(bean.image).into((ImageView) baseViewHolder.getView(R.id.iv1));
        baseViewHolder.addOnClickListener(R.id.click_item);
    }
}
