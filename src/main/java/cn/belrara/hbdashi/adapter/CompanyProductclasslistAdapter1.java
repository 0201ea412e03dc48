/*
 * Binds product category rows: each row shows the category name URL-decoded into tv_title, and
 * taps on tv_more are reported to the adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductclasslistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyProductclasslistAdapter1 extends BaseQuickAdapter<CompanyProductclasslistBean.Data, BaseViewHolder> {

    public CompanyProductclasslistAdapter1() {
        // Starts with an empty list; rows appear once data is supplied to the adapter.
        super(R.layout.item_productcategories, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyProductclasslistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.name));
        helper.addOnClickListener(R.id.tv_more);
    }
}
