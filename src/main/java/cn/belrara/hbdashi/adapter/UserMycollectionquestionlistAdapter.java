/*
 * Binds collected question rows: decoded introduce text, an answer count, and images laid out by
 * how many comma-separated URLs the image string has. One URL uses the large iv; two or more fill
 * iv1 to iv3 in order. The answer and pay-money views are always hidden here, and only the row is
 * registered for child clicks.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMycollectionquestionlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMycollectionquestionlistAdapter extends BaseQuickAdapter<UserMycollectionquestionlistBean.Data, BaseViewHolder> {
    public UserMycollectionquestionlistAdapter() {
        super(R.layout.item_questions, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMycollectionquestionlistBean.Data item) {

        helper.setText(R.id.tv_title, Uri.decode(item.introduce));
        // These two views are hidden on every bind because the collection list shows neither.
        helper.setVisible(R.id.tv_answer, false);
        helper.setVisible(R.id.tv_paymoney, false);

        // The count is followed by a fixed Chinese suffix meaning answers.
        helper.setText(R.id.tv_answercount, item.answerCount + "条答案");

        // With no image string, all four image views are hidden so none shows a recycled picture.
        if (item.image == null || item.image.equals("")) {
            helper.setVisible(R.id.iv, false);
            helper.setVisible(R.id.iv1, false);
            helper.setVisible(R.id.iv2, false);
            helper.setVisible(R.id.iv3, false);
        } else {
            String[] ss = item.image.split(",");
            // Java's split drops trailing empties, so "a," gives one part and takes this
            // single-image branch.
            if (ss.length == 1) {
                Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv));
                helper.setVisible(R.id.iv, true);
                helper.setVisible(R.id.iv1, false);
                helper.setVisible(R.id.iv2, false);
                helper.setVisible(R.id.iv3, false);
            } else if (ss.length == 2) {
                Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(ss[1]).into((ImageView) helper.getView(R.id.iv2));
                helper.setVisible(R.id.iv, false);
                helper.setVisible(R.id.iv1, true);
                helper.setVisible(R.id.iv2, true);
                helper.setVisible(R.id.iv3, false);
            } else if (ss.length >= 3) {
                Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(ss[1]).into((ImageView) helper.getView(R.id.iv2));
                Glide.with(mContext).load(ss[2]).into((ImageView) helper.getView(R.id.iv3));
                helper.setVisible(R.id.iv, false);
                helper.setVisible(R.id.iv1, true);
                helper.setVisible(R.id.iv2, true);
                helper.setVisible(R.id.iv3, true);
            }
        }

        // Only row taps reach the child-click listener; the images themselves are not clickable
        // here.
        helper.addOnClickListener(R.id.click_item);


    }
}
