/*
 * Binds discussion comments. The commenter's nickname, the time and the comment text are
 * percent-decoded, the commenter's avatar is loaded by Glide, and click_item taps reach the
 * adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.DiscusscommentListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DiscussCommentListAdapter extends BaseQuickAdapter<DiscusscommentListBean.Data, BaseViewHolder> {

    public DiscussCommentListAdapter() {
        super(R.layout.item_comments, new ArrayList<DiscusscommentListBean.Data>());

    }

    @Override
    protected void convert(BaseViewHolder helper, DiscusscommentListBean.Data item) {
        // Name and avatar come from the nested fromUser object, so every item needs a non-null
        // fromUser.
        helper.setText(R.id.tv_username, Uri.decode(item.fromUser.nickname));
        helper.setText(R.id.tv_pushlishtime, Uri.decode(item.addTime));
        helper.setText(R.id.tv_content, Uri.decode(item.comment));

        Glide.with(mContext).load(item.fromUser.headImg).into((ImageView) helper.getView(R.id.iv_userheader));

        helper.addOnClickListener(R.id.click_item);
    }

}
