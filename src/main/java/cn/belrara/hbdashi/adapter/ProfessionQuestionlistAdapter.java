/*
 * Binds one question per row into the item_questions layout: the decoded title, a reward amount,
 * an answer button, the answer count and up to three image thumbnails. When type is "1", the row
 * at position size - 1 also shows a look_more footer, so the caller has to keep size, set through
 * setSize, equal to the number of items. The answer button is hidden for questions whose state is
 * "2". Child click ids are registered for the row, the answer button and the footer so the host
 * can react to taps.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ProfessionQuestionlistAdapter extends BaseQuickAdapter<ProfessionQuestionlistBean.Data, BaseViewHolder> {
    private Activity activity;

    public ProfessionQuestionlistAdapter(Activity activity, String type) {
        super(R.layout.item_questions, new ArrayList<ProfessionQuestionlistBean.Data>());
        this.type = type;
        this.activity = activity;

    }

    /**
     * With the default 0 the footer test compares against -1, which no position matches, so no
     * footer shows until setSize is called.
     */
    private int size = 0;//总数据个数
    private String type;

    @Override
    protected void convert(BaseViewHolder helper, ProfessionQuestionlistBean.Data bean) {
        // Example: with type "1" and size 10, only position 9 shows look_more; any other type
        // never shows it.
        if (type.equals("1") && helper.getPosition() == size - 1) {
            //最后一位显示
            helper.getView(R.id.look_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.look_more).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, Uri.decode(bean.introduce));


        // The amount is parsed as a float, so a non-numeric value throws; "0" or "0.00" hides the
        // label, while "12.5" shows it as given.
        if (!TextUtils.isEmpty(bean.payMoeny) && Float.parseFloat(bean.payMoeny) > 0) {
            helper.setVisible(R.id.tv_paymoney, true);
            helper.setText(R.id.tv_paymoney, bean.payMoeny);
        } else {
            helper.setVisible(R.id.tv_paymoney, false);
        }
        // A null, empty or non-"2" state keeps the answer button visible.
        if (!TextUtils.isEmpty(bean.state) && bean.state.equals("2")) {
            helper.setVisible(R.id.tv_answer, false);
        } else {
            helper.setVisible(R.id.tv_answer, true);
        }
        helper.addOnClickListener(R.id.tv_answer);


        helper.setText(R.id.tv_answercount, bean.answerCount + "条答案");
        // A null or empty image hides all image views.
        if (TextUtils.isEmpty(bean.image)) {
            helper.setVisible(R.id.iv, false);
            helper.setVisible(R.id.iv1, false);
            helper.setVisible(R.id.iv2, false);
            helper.setVisible(R.id.iv3, false);
            helper.setVisible(R.id.img_l, false);
        } else {
            helper.setVisible(R.id.img_l, true);
            // Example: "a,b" gives length 2, so iv1 and iv2 load and iv3 is made INVISIBLE.
            String[] split = bean.image.split(",");
            // One image goes into the single view iv, and img_l is hidden again after being shown
            // just above.
            if (split.length == 1) {
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv));
                helper.setVisible(R.id.img_l, false);
                helper.setVisible(R.id.iv, true);
                helper.setVisible(R.id.iv1, false);
                helper.setVisible(R.id.iv2, false);
                helper.setVisible(R.id.iv3, false);
            } else if (split.length == 2) {
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(split[1]).into((ImageView) helper.getView(R.id.iv2));
                helper.setVisible(R.id.iv, false);
                helper.setVisible(R.id.iv1, true);
                helper.setVisible(R.id.iv2, true);
                helper.getView(R.id.iv3).setVisibility(View.INVISIBLE);
            } else if (split.length >= 3) {
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(split[1]).into((ImageView) helper.getView(R.id.iv2));
                Glide.with(mContext).load(split[2]).into((ImageView) helper.getView(R.id.iv3));
                helper.setVisible(R.id.iv, false);
                helper.setVisible(R.id.iv1, true);
                helper.setVisible(R.id.iv2, true);
                helper.setVisible(R.id.iv3, true);
            } else {
                helper.setVisible(R.id.img_l, false);
            }

        }
        helper.addOnClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.tv_answer);
        helper.addOnClickListener(R.id.look_more);
    }

    /**
     * Must be called with the current item count whenever the data changes, or the footer lands on
     * the wrong row.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
