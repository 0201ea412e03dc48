/*
 * Binds reply beans into item_answer3 rows with the sender's avatar loaded by Glide, the decoded
 * nickname and comment, and the add time with a fixed suffix. When the reply is addressed to a
 * user with a non-empty nickname, the to_user block shows that name; otherwise the block is
 * hidden.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.MoreReplyBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MoreReplyAdapter extends BaseQuickAdapter<MoreReplyBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public MoreReplyAdapter(Activity activity) {
        super(R.layout.item_answer3, new ArrayList<MoreReplyBean.DataBean>());
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, MoreReplyBean.DataBean item) {
        // getFromUser must be non-null, because its avatar and nickname are read without a check.
        Glide.with(activity).load(item.getFromUser().getHeadImg()).into((ImageView) helper.getView(R.id.iv_userheader));

        helper.setText(R.id.tv_username, Uri.decode(item.getFromUser().getNickname()))
                .setText(R.id.tv_pushtime, item.getAddTime() + " 发布")
                .setText(R.id.tv_content, Uri.decode(item.getComment()));
        // A null toUser and an empty nickname both hide to_user, and the named case shows it
        // again. A recycled row therefore never keeps a stale recipient.
        if (item.getToUser() != null) {
            if (!TextUtils.isEmpty(item.getToUser().getNickname())) {
                helper.getView(R.id.to_user).setVisibility(View.VISIBLE);
                helper.setText(R.id.to_user_name, Uri.decode(item.getToUser().getNickname()));
            } else {
                helper.getView(R.id.to_user).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.to_user).setVisibility(View.GONE);
        }


    }
}
