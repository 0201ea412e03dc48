/*
 * Binds the same trend entries as CompanyTrendlistAdapter but draws them with the information row
 * layout, which adds a percent-decoded publish time under the title. The image is loaded by Glide,
 * and click_item taps go to the adapter's child-click listener.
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

public class CompanyTrendlistAdapter1 extends BaseQuickAdapter<CompanyTrendlistBean.Data, BaseViewHolder> {

    public CompanyTrendlistAdapter1() {
        super(R.layout.item_information, new ArrayList<CompanyTrendlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTrendlistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_puhstime, Uri.decode(item.addTime));

        Glide.with(mContext).load(item.image).into((ImageView) helper.getView(R.id.iv_logo));

        helper.addOnClickListener(R.id.click_item);
    }

}
