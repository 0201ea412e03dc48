/*
 * Shows comment previews as one text line per comment, "nickname：comment", with both parts
 * percent-decoded; a null list gives an empty view.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TalentCommentlistBean;

import java.util.List;

/**
 * 动态下的评论预览：每行“昵称：评论”
 */
public class CommentAdapter extends BaseAdapter {
    private List<TalentCommentlistBean.Data> data;
    private LayoutInflater mInflater;

    public CommentAdapter(List<TalentCommentlistBean.Data> data, Context context) {
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so the adapter can be created before the comments load.
        return data == null ? 0 : data.size();
    }

    @Override
    public TalentCommentlistBean.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to recycle; the text is rewritten on every
            // call so that a reused row never keeps an old comment.
            convertView = mInflater.inflate(R.layout.item_comment_preview, parent, false);
        }
        TalentCommentlistBean.Data item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(Uri.decode(item.user.nickname) + "：" + Uri.decode(item.comment));
        return convertView;
    }
}
