/*
 * Binds industry-news list beans into item_news1 rows with BaseQuickAdapter, showing title, author
 * and date and choosing an image layout from the comma-separated imgs string. Every image view and
 * the ll_img container are reset to hidden before the choice, so recycled rows keep no images from
 * a previous item. Taps on click_item reach the adapter's child-click listener, and look_more is
 * hidden on every row.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class IndustryNewsListAdapter extends BaseQuickAdapter<IndustrynewslistBean.Data, BaseViewHolder> {

    public IndustryNewsListAdapter() {
        super(R.layout.item_news1, new ArrayList<IndustrynewslistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustrynewslistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_author, Uri.decode(item.author));
        helper.setText(R.id.tv_date, Uri.decode(item.addTime));
        // Thanks to this reset, each branch below only needs to turn on the views it uses. FIT_XY
        // stretches each image to fill its view.
        helper.getView(R.id.iv1).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.iv1)).setScaleType(ImageView.ScaleType.FIT_XY);
        helper.getView(R.id.ll_img).setVisibility(View.GONE);
        helper.getView(R.id.iv2).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.iv2)).setScaleType(ImageView.ScaleType.FIT_XY);
        helper.getView(R.id.iv3).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.iv3)).setScaleType(ImageView.ScaleType.FIT_XY);
        helper.getView(R.id.iv4).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.iv4)).setScaleType(ImageView.ScaleType.FIT_XY);

        // TextUtils.isEmpty covers both null and "", and in either case every image view stays
        // hidden.
        if (!TextUtils.isEmpty(item.imgs)) {
            if (item.imgs.contains(",")) {
                String[] ss = item.imgs.split(",");
                // One URL goes to iv1, two to iv2 and iv3, and three to iv2 through iv4. Four or
                // more show the first three in iv2 through iv4.
                if (ss.length == 1) {
                    // This branch is reached when the value has a comma yet splits to one entry,
                    // as "a.jpg," does, because split drops trailing empty strings.
                    helper.getView(R.id.iv1).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv1));
                } else if (ss.length == 2) {
                    // ll_img is shown together with the strip views. iv4 stays hidden from the
                    // reset above.
                    helper.getView(R.id.ll_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv3).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv2));
                    Glide.with(mContext).load(ss[1]).into((ImageView) helper.getView(R.id.iv3));
                } else if (ss.length >= 3) {
                    helper.getView(R.id.ll_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv4).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv2));
                    Glide.with(mContext).load(ss[1]).into((ImageView) helper.getView(R.id.iv3));
                    Glide.with(mContext).load(ss[2]).into((ImageView) helper.getView(R.id.iv4));
                }
            } else {
                // A value without a comma is treated as one URL and loaded whole into iv1.
                helper.getView(R.id.iv1).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.imgs).into((ImageView) helper.getView(R.id.iv1));
            }
        }
        // The click is registered after the images, so every row takes part in child clicks
        // whatever its image layout.
        helper.addOnClickListener(R.id.click_item);
        helper.getView(R.id.look_more).setVisibility(View.GONE);
    }
}
