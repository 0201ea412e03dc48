/*
 * Binds companies into item_institutions rows: URL-decoded name, follower count, and a logo that
 * Glide loads into iv_logo using the inherited mContext. The list starts empty, and taps on
 * click_item are routed to the child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.Data, BaseViewHolder> {
    public CompanyListAdapter() {
        super(R.layout.item_institutions, new ArrayList<CompanyListBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean.Data item) {
        helper.setText(R.id.tv_companyname, Uri.decode(item.name));
        helper.setText(R.id.tv_followcount, item.followCount);
        Glide.with(mContext).load(item.logo).into((ImageView) helper.getView(R.id.iv_logo));
        helper.addOnClickListener(R.id.click_item);
    }
}
