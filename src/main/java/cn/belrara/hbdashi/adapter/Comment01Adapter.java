/*
 * Reuses CommentAdapter's preview rows and makes every row report a tap to one listener. The
 * listener receives no position, so all rows lead to the same action.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.belrara.hbdashi.myretrofit.bean.TalentCommentlistBean;

import java.util.List;

/**
 * 评论预览，点任一行交给 listener（打开全部评论）
 */
public class Comment01Adapter extends CommentAdapter {
    private onItemClickLitener listener;

    public Comment01Adapter(List<TalentCommentlistBean.Data> data, Context context, onItemClickLitener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The click listener is set again on each bind because recycled rows come back through
        // here; the listener must be non-null when a row is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        return view;
    }

    public interface onItemClickLitener {
        void onClick();
    }
}
