/*
 * Reuses the item_comments layout for message records. It shows the decoded nickname and avatar
 * from the nested user, remark as the decoded content and addTime exactly as received, without
 * decoding. Only click_item is registered, and the host handles it through the child-click
 * listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TalentMessageListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TalentMessageListAdapter extends BaseQuickAdapter<TalentMessageListBean.Data, BaseViewHolder> {

    public TalentMessageListAdapter(){
        super(R.layout.item_comments,new ArrayList<TalentMessageListBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentMessageListBean.Data item) {
        helper.setText(R.id.tv_username,Uri.decode(item.user.nickname));
        helper.setText(R.id.tv_pushlishtime,item.addTime);
        helper.setText(R.id.tv_content,Uri.decode(item.remark));
        Glide.with(mContext).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));
        helper.addOnClickListener(R.id.click_item);
    }

}
