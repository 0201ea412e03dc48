/*
 * Shows balance history rows with the decoded date and the type text as the title. The sign, icon
 * and colour are chosen by whether type equals "余额提现": a match is shown as money going out, and
 * every other type as money coming in.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserBalancerecordBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserBalancerecordAdapter extends BaseQuickAdapter<UserBalancerecordBean.Data, BaseViewHolder> {

    public UserBalancerecordAdapter(){
        super(R.layout.item_balancerecord,new ArrayList<UserBalancerecordBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBalancerecordBean.Data item) {
        helper.setText(R.id.tv_date,Uri.decode(item.addTime));

        // This is an exact string match, so any other or unknown type falls into the incoming
        // branch. For example, "余额提现" with money "50" gives "- ¥50" in text_two, and another type
        // with "50" gives "+ ¥50" in red.
        if (item.type.equals("余额提现")){
            helper.setText(R.id.tv_title,item.type);
            // Glide loads the local drawable into iv_picture the same way it loads remote images
            // elsewhere.
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.yuejianshao)).into((ImageView) helper.getView(R.id.iv_picture));
            helper.setText(R.id.tv_money,"- ¥" + Uri.decode(item.money));
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext,R.color.text_two));
        } else {
            helper.setText(R.id.tv_title,item.type);
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.yuezengjia)).into((ImageView) helper.getView(R.id.iv_picture));
            helper.setText(R.id.tv_money,"+ ¥" + Uri.decode(item.money));
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext,R.color.red));
        }

        // Only the row area is registered, and the host handles taps on it through the child-click
        // listener.
        helper.addOnClickListener(R.id.click_item);
    }

}
