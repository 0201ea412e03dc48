/*
 * Binds discussion entries into the same news row layout that ExhibitionListAdapter uses, with a
 * percent-decoded title and date and a Glide-loaded image, and routes click_item taps to the
 * adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.DiscussListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DiscussListAdapter extends BaseQuickAdapter<DiscussListBean.Data, BaseViewHolder> {

    public DiscussListAdapter() {
        super(R.layout.item_news1, new ArrayList<DiscussListBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussListBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        // The shared layout has an author line; it is hidden here because these rows set no
        // author.
        helper.setVisible(R.id.tv_author,false);
        helper.setText(R.id.tv_date, Uri.decode(item.addTime));
        Glide.with(mContext).load(item.imgs).into((ImageView) helper.getView(R.id.iv1));

        helper.addOnClickListener(R.id.click_item);
    }

}
