/*
 * Fills item_news1 rows with each news entry's decoded title, author and date. A cover image is
 * added when imgs is set. Row taps go to the child-click listener registered through
 * BaseQuickAdapter.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.InfonewslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NewsListAdapter extends BaseQuickAdapter<InfonewslistBean.Data, BaseViewHolder> {
    public NewsListAdapter() {
        super(R.layout.item_news1, new ArrayList<>());
    }
    @Override
    protected void convert(BaseViewHolder helper, InfonewslistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_author, Uri.decode(item.author));
        helper.setText(R.id.tv_date, Uri.decode(item.addTime));
        // imgs is loaded as a single image URL; an empty or null value hides the picture view
        // instead of loading anything.
        if (TextUtils.isEmpty(item.imgs)){
            helper.setVisible(R.id.iv1,false);
        }else{
            helper.setVisible(R.id.iv1,true);
            Glide.with(mContext).load(item.imgs).into((ImageView) helper.getView(R.id.iv1));
        }
        // Registering click_item lets the owning screen tell which entry was tapped through the
        // adapter's child-click callback.
        helper.addOnClickListener(R.id.click_item);
    }
}
