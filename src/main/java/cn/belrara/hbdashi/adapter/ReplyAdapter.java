/*
 * Lists the replies under an answer. Each row shows the sender's avatar, the decoded nickname, the
 * time followed by "发布" and the decoded text. When the reply is addressed to someone, the row also
 * shows the decoded target nickname. A null list gives no rows.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.MoreReplyBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 回答下面的回复（最多几条），行与“更多回复”页相同
 */
public class ReplyAdapter extends BaseAdapter {

    private List<MoreReplyBean.DataBean> data;
    private Context mContext;

    public ReplyAdapter(List<MoreReplyBean.DataBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_answer3, parent, false);
        }
        MoreReplyBean.DataBean item = data.get(position);
        // getFromUser() is read without a check, so every reply must carry a sender.
        Glide.with(mContext).load(item.getFromUser().getHeadImg()).into((ImageView) convertView.findViewById(R.id.iv_userheader));
        ((TextView) convertView.findViewById(R.id.tv_username)).setText(Uri.decode(item.getFromUser().getNickname()));
        ((TextView) convertView.findViewById(R.id.tv_pushtime)).setText(item.getAddTime() + " 发布");
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(Uri.decode(item.getComment()));
        // A reply counts as addressed only when it has a target user with a non-empty nickname;
        // visibility is set every time because a recycled row may have shown a target before.
        boolean to = item.getToUser() != null && !TextUtils.isEmpty(item.getToUser().getNickname());
        convertView.findViewById(R.id.to_user).setVisibility(to ? View.VISIBLE : View.GONE);
        // The name is written only when the target area is shown; while hidden, the area can keep
        // an earlier row's text.
        if (to) {
            ((TextView) convertView.findViewById(R.id.to_user_name)).setText(Uri.decode(item.getToUser().getNickname()));
        }
        return convertView;
    }
}
