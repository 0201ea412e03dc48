/*
 * Binds recommended courseware items into the item_courseware layout. Each row shows the decoded
 * title, an industry label only when it decodes to something non-empty, a cover image, and a tag
 * derived from viewAuthority. The whole row is registered as a child click for the host.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RecommandListAdapter extends BaseQuickAdapter<CoursewareDetailBean.RecommandBean, BaseViewHolder> {
    public RecommandListAdapter() {
        super(R.layout.item_courseware, new ArrayList<CoursewareDetailBean.RecommandBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursewareDetailBean.RecommandBean bean) {
        helper.setText(R.id.tv_title, Uri.decode(bean.title));
        // The test runs on the decoded value, so the label is hidden when the decoded industry is
        // empty.
        if (!TextUtils.isEmpty(Uri.decode(bean.industry))){
            helper.getView(R.id.tv_industry).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_industry, Uri.decode(bean.industry));
        }else {
            helper.getView(R.id.tv_industry).setVisibility(View.GONE);
        }

        Glide.with(mContext).load(bean.img).into((ImageView) helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.click_item);
        //VIP显示 1.免费，2.VIP专享 3付费查看
        TextView textView = helper.getView(R.id.tv_vip);
        // Example: "3" with money "9.9" shows ¥9.9, and "2" shows VIP; any other non-empty code
        // leaves the text from the row's earlier bind unchanged.
        if (!TextUtils.isEmpty(bean.viewAuthority)){
            if (bean.viewAuthority.equals("1")){
                textView.setText("");
            }else if (bean.viewAuthority.equals("2")){
                textView.setText("VIP");
            }else if (bean.viewAuthority.equals("3")){
                textView.setText("\u00a5"+bean.money);
            }
        }else {
            // An empty or null viewAuthority clears the tag, the same as the free case.
            textView.setText("");
        }
    }


}
