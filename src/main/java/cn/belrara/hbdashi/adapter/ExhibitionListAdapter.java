/*
 * Binds exhibition entries into the news row layout, filling the percent-decoded title, author and
 * date and loading the imgs URL with Glide. Taps on click_item go to the adapter's child-click
 * listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ExhibitionListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ExhibitionListAdapter extends BaseQuickAdapter<ExhibitionListBean.Data, BaseViewHolder> {

    public ExhibitionListAdapter() {
        super(R.layout.item_news1, new ArrayList<ExhibitionListBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionListBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_author, Uri.decode(item.author));
        helper.setText(R.id.tv_date, Uri.decode(item.addTime));
        // imgs is passed straight to Glide as a single URL.
        Glide.with(mContext).load(item.imgs).into((ImageView) helper.getView(R.id.iv1));

        helper.addOnClickListener(R.id.click_item);
    }

}
