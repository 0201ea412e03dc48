/*
 * Binds each résumé entry to a recruitment row. Text fields are percent-decoded before display,
 * and the avatar is loaded by Glide into a view cached in the custom holder. Two child views are
 * registered so their taps reach the adapter's child-click listener. Whether the appointment
 * button shows is decided on every bind from the shared Constant.IsEnterpriseVIP value, so a
 * change to it takes effect only when rows rebind.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumelistBean;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyResumelistAdapter extends BaseQuickAdapter<CompanyResumelistBean.Data, CompanyResumelistAdapter.MyViewHolder> {

    public CompanyResumelistAdapter() {
        super(R.layout.item_recruitment, new ArrayList<CompanyResumelistBean.Data>());
    }

    @Override
    protected void convert(MyViewHolder helper, CompanyResumelistBean.Data item) {
        helper.setText(R.id.tv_username, Uri.decode(item.userName));
        // Age, and monthlyPay further down, are set without percent-decoding; age gets a unit
        // suffix appended.
        helper.setText(R.id.tv_userage, item.age + "岁");
        helper.setText(R.id.tv_city, Uri.decode(item.city));
        helper.setText(R.id.tv_year, Uri.decode(item.workYear));
        helper.setText(R.id.tv_monthlypay, item.monthlyPay);
        helper.setText(R.id.tv_major, Uri.decode(item.major));
        helper.setText(R.id.tv_professionaltitle, Uri.decode(item.professionalTitle));
        helper.setText(R.id.tv_post, Uri.decode(item.post));

        // Both branches set visibility because rows are recycled. Only the exact string "0" hides
        // the button; any other value shows it.
        if (Constant.IsEnterpriseVIP.equals("0")) {
            helper.getView(R.id.yuyue).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.yuyue).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.click_item);

        helper.addOnClickListener(R.id.yuyue);

        Glide.with(mContext).load(item.headImg).into(helper.iv_userheader);
    }

    /**
     * Used as the adapter's holder type so the avatar view is looked up once, when the row is
     * created, instead of on every bind.
     */
    public class MyViewHolder extends BaseViewHolder {

        private CircleImageView iv_userheader;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_userheader = itemView.findViewById(R.id.iv_userheader);
        }
    }

}
