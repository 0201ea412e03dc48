/*
 * Binds each message to an item_message row, showing its decoded content and publish time and
 * choosing an unread or read icon from the state field. Taps on the row container are passed to
 * the adapter's child click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMymaillistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMymaillistAdapter extends BaseQuickAdapter<UserMymaillistBean.Data,BaseViewHolder> {

    public UserMymaillistAdapter() {
        super(R.layout.item_message,new ArrayList<UserMymaillistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMymaillistBean.Data item) {

        baseViewHolder.setText(R.id.tv_contet, Uri.decode(item.content));
        baseViewHolder.setText(R.id.tv_pushlishtime, Uri.decode(item.addTime));

        // Only state "0" counts as unread; any other value gets the read icon, and a null state
        // throws.
        if(item.state.equals("0")){//未读
            // Loading the drawable through Glide replaces any earlier Glide request on this
            // recycled view.
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.xiaoxi101)).into((ImageView) baseViewHolder.getView(R.id.iv_image));
        }else{//已读
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext,R.drawable.xiaoxi102)).into((ImageView) baseViewHolder.getView(R.id.iv_image));
        }

        baseViewHolder.addOnClickListener(R.id.click_item);
    }
}
