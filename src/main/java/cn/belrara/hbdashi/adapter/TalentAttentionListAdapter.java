/*
 * Binds each followed-user record to an item_focus row, with the percent-decoded nickname, the
 * follower count plus a "粉丝" suffix, a follow-button label chosen by isFollowed, and an avatar
 * loaded by Glide. Taps on the button and on the whole row are only registered here, and the host
 * handles them by view id through the adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TalentAttentionlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TalentAttentionListAdapter extends BaseQuickAdapter<TalentAttentionlistBean.Data, BaseViewHolder> {

    public TalentAttentionListAdapter(){
        super(R.layout.item_focus,new ArrayList<TalentAttentionlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentAttentionlistBean.Data item) {
        helper.setText(R.id.tv_username,Uri.decode(item.nickname));
        helper.setText(R.id.tv_followedcount,item.followedCount + "粉丝");
        helper.addOnClickListener(R.id.tv_focus);
        // isFollowed "0" means not followed yet, so the button offers "＋关注"; any other value, such
        // as "1", shows "已关注".
        if (item.isFollowed.equals("0")){
            helper.setText(R.id.tv_focus,"＋关注");
        } else {
            helper.setText(R.id.tv_focus,"已关注");
        }
        Glide.with(mContext).load(item.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);
    }
}
