/*
 * Binds comment beans into item_comments rows with BaseQuickAdapter, starting from an empty list
 * that the caller fills. An item whose addTime is "1" acts as a marker row: it shows the rel_empty
 * panel instead of the comment content.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscommentlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class IndustryNewsCommentsListAdapter extends BaseQuickAdapter<IndustrynewscommentlistBean.Data, BaseViewHolder> {
    public IndustryNewsCommentsListAdapter() {
        super(R.layout.item_comments, new ArrayList<IndustrynewscommentlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustrynewscommentlistBean.Data item) {
        // addTime must be non-null here. Both branches set the visibility of both panels, because
        // a recycled marker row can be rebound as a comment and the reverse.
        if (item.addTime.equals("1")){
            helper.setVisible(R.id.rel_empty,true);
            helper.setVisible(R.id.ll_content,false);
        }else{
            helper.setVisible(R.id.rel_empty,false);
            helper.setVisible(R.id.ll_content,true);
            helper.setText(R.id.tv_username, Uri.decode(item.user.nickname));
            helper.setText(R.id.tv_pushlishtime,Uri.decode(item.addTime));
            helper.setText(R.id.tv_content,Uri.decode(item.comment));
            Glide.with(mContext).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
            // Only comment rows register click_item for the adapter's child-click callback; marker
            // rows register nothing.
            helper.addOnClickListener(R.id.click_item);
        }

    }
}
