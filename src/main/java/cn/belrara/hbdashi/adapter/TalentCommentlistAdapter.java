/*
 * Fills item_comments rows from comment records, taking the nickname and avatar from the nested
 * user object and percent-decoding the name, time and comment text before display. Only click_item
 * is registered, and the host reacts to it through the child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TalentCommentlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TalentCommentlistAdapter extends BaseQuickAdapter<TalentCommentlistBean.Data, BaseViewHolder> {

    public TalentCommentlistAdapter(){
        super(R.layout.item_comments,new ArrayList<TalentCommentlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentCommentlistBean.Data item) {
        helper.setText(R.id.tv_username,Uri.decode(item.user.nickname));
        helper.setText(R.id.tv_pushlishtime,Uri.decode(item.addTime));
        helper.setText(R.id.tv_content,Uri.decode(item.comment));
        // Glide is tied to the adapter's context, so the avatar request follows that context's
        // lifecycle.
        Glide.with(mContext).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);

    }

}
