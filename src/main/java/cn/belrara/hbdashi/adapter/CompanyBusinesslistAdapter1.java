/*
 * Binds the same kind of cooperation rows as the other business-list adapter, but into
 * item_cooperation1, with the same title, price and view-count rules. It keeps no Context of its
 * own and uses the inherited mContext for Glide. It passes item.image to Glide as one value,
 * without splitting on commas.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyBusinesslistAdapter1 extends BaseQuickAdapter<CompanyBusinesslistBean.Data, BaseViewHolder> {
    public CompanyBusinesslistAdapter1() {
        super(R.layout.item_cooperation1, new ArrayList<CompanyBusinesslistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyBusinesslistBean.Data item) {
        holder.setText(R.id.tv_title, Uri.decode(item.title));
        // Null and empty money both hide tv_money and show "无". Every bind sets visibility both
        // ways, so recycled rows are reset.
        if (TextUtils.isEmpty(item.money)) {
            holder.getView(R.id.tv_money).setVisibility(View.GONE);
            holder.setText(R.id.icon, "无");
        } else {
            holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.icon,"￥");
            holder.setText(R.id.tv_money, item.money);
        }
        holder.setText(R.id.tv_clickrate, item.clickRate + "次浏览");
        // Registering click_item sends taps to the adapter's child-click listener rather than its
        // item-click listener.
        holder.addOnClickListener(R.id.click_item);
        Glide.with(mContext).load(item.image).into((ImageView) holder.getView(R.id.iv_logo));
    }
}
