/*
 * Fills item_comments rows with each comment's decoded author nickname, time and text, plus the
 * author's avatar loaded with Glide. Taps on click_item go to BaseQuickAdapter's child-click
 * listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.InfoNewsCommentlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NewsCommentsListAdapter extends BaseQuickAdapter<InfoNewsCommentlistBean.Data, BaseViewHolder> {
    public NewsCommentsListAdapter() {
        super(R.layout.item_comments, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNewsCommentlistBean.Data item) {
        // item.user must be present, because both the nickname and the avatar URL are read from
        // it.
        helper.setText(R.id.tv_username, Uri.decode(item.user.nickname));
        helper.setText(R.id.tv_pushlishtime, Uri.decode(item.addTime));
        helper.setText(R.id.tv_content, Uri.decode(item.comment));
        Glide.with(mContext).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);
    }
}
