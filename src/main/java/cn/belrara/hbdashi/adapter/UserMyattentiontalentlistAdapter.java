/*
 * Binds each followed user to an item_attentiontalent row, showing the decoded nickname, the
 * follower count followed by 粉丝, and the head image loaded with Glide, and forwards row taps to
 * the adapter's child click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMyattentiontalentlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMyattentiontalentlistAdapter extends BaseQuickAdapter<UserMyattentiontalentlistBean.Data,BaseViewHolder> {

    public UserMyattentiontalentlistAdapter() {
        super(R.layout.item_attentiontalent,new ArrayList<UserMyattentiontalentlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMyattentiontalentlistBean.Data item) {

        baseViewHolder.setText(R.id.tv_username, Uri.decode(item.nickname));
        baseViewHolder.setText(R.id.tv_followedcount, item.followedCount+"粉丝");

        // mContext is the field inherited from BaseQuickAdapter, because this class declares none
        // of its own.
        Glide.with(mContext).load(item.headImg).into((ImageView) baseViewHolder.getView(R.id.iv_userheader));

        baseViewHolder.addOnClickListener(R.id.click_item);
    }
}
