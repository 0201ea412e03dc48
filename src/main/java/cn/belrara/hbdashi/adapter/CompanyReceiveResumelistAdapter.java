/*
 * Binds received resumes into item_recruitment rows through a holder that caches the
 * CircleImageView for the avatar. Name, work years, major, professional title and post are
 * URL-decoded. Age gets a "岁" suffix, while city and monthly pay are shown as they are. Glide
 * loads the avatar from headImg using the inherited mContext, and taps on click_item go to the
 * child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyReceiveresumeListBean;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CompanyReceiveResumelistAdapter extends BaseQuickAdapter<CompanyReceiveresumeListBean.Data, CompanyReceiveResumelistAdapter.MyViewHolder> {
    public CompanyReceiveResumelistAdapter() {
        super(R.layout.item_recruitment, new ArrayList<CompanyReceiveresumeListBean.Data>());
    }

    @Override
    protected void convert(MyViewHolder helper, CompanyReceiveresumeListBean.Data item) {
        helper.setText(R.id.tv_username, Uri.decode(item.userName));
        // An age of 28 is shown as "28岁".
        helper.setText(R.id.tv_userage, item.age + "岁");
        helper.setText(R.id.tv_city, item.city);
        helper.setText(R.id.tv_year, Uri.decode(item.workYear));
        helper.setText(R.id.tv_monthlypay, item.monthlyPay);
        helper.setText(R.id.tv_major, Uri.decode(item.major));
        helper.setText(R.id.tv_professionaltitle, Uri.decode(item.professionalTitle));
        helper.setText(R.id.tv_post, Uri.decode(item.post));
        helper.addOnClickListener(R.id.click_item);
        // The avatar goes straight into the cached holder field instead of being looked up with
        // getView on each bind.
        Glide.with(mContext).load(item.headImg).into(helper.iv_userheader);
    }

    /**
     * The avatar view is found once per row view here and reused on later binds.
     */
    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView iv_userheader;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_userheader = itemView.findViewById(R.id.iv_userheader);

        }
    }

}
