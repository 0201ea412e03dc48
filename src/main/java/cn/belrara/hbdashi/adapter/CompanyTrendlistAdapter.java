/*
 * Binds trend entries into the certificate row layout, showing the percent-decoded title and a
 * Glide-loaded image, and forwards taps on click_item to the adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyTrendlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyTrendlistAdapter extends BaseQuickAdapter<CompanyTrendlistBean.Data, BaseViewHolder> {

    public CompanyTrendlistAdapter() {
        super(R.layout.item_certificate, new ArrayList<CompanyTrendlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTrendlistBean.Data item) {
        helper.setText(R.id.tv_name, Uri.decode(item.title));

        // The image URL goes to Glide as is, without decoding.
        Glide.with(mContext).load(item.image).into((ImageView) helper.getView(R.id.iv_logo));

        helper.addOnClickListener(R.id.click_item);
    }

}
