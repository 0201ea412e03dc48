/*
 * Binds MyBusinessBean.DataBean records into cooperation_item rows with a decoded title, time and
 * view count, plus an optional image. Row taps are not handled here; the item view is registered
 * with BaseQuickAdapter, so the owner's child-click listener receives them.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyBusinesslistAdapter3 extends BaseQuickAdapter<MyBusinessBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public MyBusinesslistAdapter3(Activity activity) {
        super(R.layout.cooperation_item, new ArrayList<>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBusinessBean.DataBean bean) {
        // The "look more" control in this layout is hidden for every row of this list.
        holder.getView(R.id.look_more).setVisibility(View.GONE);
        // The decoded view count is followed by the fixed label 次浏览 ("views").
        holder.setText(R.id.title, Uri.decode(bean.getIntroduce()))
                .setText(R.id.time, Uri.decode(bean.getAddTime()))
                .setText(R.id.browse, Uri.decode(bean.getClickRate()) + "次浏览");
        // Without an image URL the image view collapses so the text can use the space.
        if (!TextUtils.isEmpty(bean.getImage())) {
            holder.getView(R.id.item_img).setVisibility(View.VISIBLE);
            Glide.with(activity).load(bean.getImage()).into((ImageView) holder.getView(R.id.item_img));
        } else {
            holder.getView(R.id.item_img).setVisibility(View.GONE);
        }

        holder.addOnClickListener(R.id.item);
    }
}
