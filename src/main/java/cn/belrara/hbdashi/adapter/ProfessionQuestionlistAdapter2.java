/*
 * Binds one question per row into the item_questions layout with the answer button always hidden,
 * and no click registered for it. Each row shows the decoded title, a reward amount when it is
 * above zero, the answer count and up to three thumbnails. When type is "1" and setSize has given
 * the item count, the last row also shows the look_more footer. Taps on the row and the footer are
 * registered as child clicks for the host.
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

public class ProfessionQuestionlistAdapter2 extends BaseQuickAdapter<ProfessionQuestionlistBean.Data, BaseViewHolder> {
    private Activity activity;

    public ProfessionQuestionlistAdapter2(Activity activity, String type) {
        super(R.layout.item_questions, new ArrayList<ProfessionQuestionlistBean.Data>());
        this.type=type;
        this.activity=activity;
    }

    /**
     * Defaults to 0, which leaves the footer hidden until setSize gives a count.
     */
    private int size;//总数据个数
    private String type;

    @Override
    protected void convert(BaseViewHolder helper, ProfessionQuestionlistBean.Data bean) {
        // Example: type "1" with size 6 shows the footer on position 5 only.
        if (type.equals("1") && helper.getPosition()==size-1){
            //最后一位显示
            helper.getView(R.id.look_more).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.look_more).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, Uri.decode(bean.introduce));
        // Hidden on every bind, whatever the question's state.
        helper.setVisible(R.id.tv_answer, false);
        // The amount is parsed as a float, so a non-numeric string throws; "0" hides the label.
        if (!TextUtils.isEmpty(bean.payMoeny) && Float.parseFloat(bean.payMoeny)>0){
            helper.setVisible(R.id.tv_paymoney,true);
            helper.setText(R.id.tv_paymoney, bean.payMoeny);
        }else {
            helper.setVisible(R.id.tv_paymoney,false);
        }
        helper.setText(R.id.tv_answercount, bean.answerCount+"条答案");
        // A null or empty image hides all thumbnails.
        if (TextUtils.isEmpty(bean.image)){
            helper.setVisible(R.id.iv,false);
            helper.setVisible(R.id.iv1,false);
            helper.setVisible(R.id.iv2,false);
            helper.setVisible(R.id.iv3,false);
            helper.setVisible(R.id.img_l,false);
        }else {
            helper.setVisible(R.id.img_l, true);
            // Example: "p,q" shows iv1 and iv2 and hides iv3; a single URL goes into iv, with
            // img_l hidden again.
            String[] split = bean.image.split(",");
            if (split.length==1) {
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv));
                helper.setVisible(R.id.img_l,false);
                helper.setVisible(R.id.iv,true);
                helper.setVisible(R.id.iv1,false);
                helper.setVisible(R.id.iv2,false);
                helper.setVisible(R.id.iv3,false);
            } else if (split.length == 2) {
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(split[1]).into((ImageView) helper.getView(R.id.iv2));
                helper.setVisible(R.id.iv,false);
                helper.setVisible(R.id.iv1,true);
                helper.setVisible(R.id.iv2,true);
                helper.setVisible(R.id.iv3,false);
            } else if (split.length >= 3) {
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(split[1]).into((ImageView) helper.getView(R.id.iv2));
                Glide.with(mContext).load(split[2]).into((ImageView) helper.getView(R.id.iv3));
                helper.setVisible(R.id.iv,false);
                helper.setVisible(R.id.iv1,true);
                helper.setVisible(R.id.iv2,true);
                helper.setVisible(R.id.iv3,true);
            }else{
                helper.setVisible(R.id.img_l, false);
            }

        }
        helper.addOnClickListener(R.id.click_item);

        helper.addOnClickListener(R.id.look_more);
    }

    /**
     * Keep this equal to the item count so the footer lands on the final row.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
