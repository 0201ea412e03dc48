/*
 * Binds business items as cards with decoded title, money, a view count and a logo from the first
 * image URL. Taps and long taps on the row go to the adapter's child listeners. Rows without an
 * image get a light blue shape drawable instead of a picture.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMyBusinesslistAdapter1 extends BaseQuickAdapter<UserMyBusinesslistBean.Data, BaseViewHolder> {

    /**
     * Hides BaseQuickAdapter's inherited mContext; convert uses this one, set from the constructor
     * argument.
     */
    private Context mContext;

    public UserMyBusinesslistAdapter1(Context mContext) {
        super(R.layout.item_cooperation1, new ArrayList<>());
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyBusinesslistBean.Data item) {

        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_money, item.money);
        // The click count is followed by a fixed Chinese suffix meaning browse count.
        helper.setText(R.id.tv_clickrate, item.clickRate + "次浏览");

        helper.addOnClickListener(R.id.click_item);
        // The same view id gets both listeners, so a long press and a tap on the row are reported
        // separately.
        helper.addOnLongClickListener(R.id.click_item);

        // TextUtils.isEmpty treats null and "" alike, so both take the placeholder path.
        if (TextUtils.isEmpty(item.image)) {
            ImageView iv_logo = helper.getView(R.id.iv_logo);
            // Clearing first cancels any pending load for the recycled view, so a late image can't
            // replace the placeholder.
            Glide.with(mContext).clear(iv_logo);
            iv_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_rect_lightblue));
        } else {
            String[] ss = item.image.split(",");
            Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
}
