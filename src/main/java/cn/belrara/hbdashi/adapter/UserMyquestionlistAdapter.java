/*
 * Binds each of the user's questions to an item_questions row. The decoded introduction becomes
 * the title, and the look-more and answer views are hidden. The is_answer label reads solved in
 * green or awaiting in red, depending on adoptState. The pay amount appears only when it parses to
 * a positive integer. The comma-separated image field selects a single large image in iv or up to
 * three thumbnails in iv1 to iv3.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMyquestionlistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMyquestionlistAdapter extends BaseQuickAdapter<UserMyquestionlistBean.Data,BaseViewHolder> {
    public UserMyquestionlistAdapter() {
        super(R.layout.item_questions, new ArrayList<UserMyquestionlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMyquestionlistBean.Data bean) {
        baseViewHolder.setText(R.id.tv_title, Uri.decode(bean.introduce));

        // These views are hidden on every bind, so this list shows neither the more link nor the
        // answer button.
        baseViewHolder.getView(R.id.look_more).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_answer).setVisibility(View.GONE);
        TextView textView =(TextView) baseViewHolder.getView(R.id.is_answer);
        textView.setVisibility(View.VISIBLE);
        //adoptState 是否采纳 0未采纳 1已采纳
        if(bean.adoptState.equals("1")){
            textView.setText("已解决");
            textView.setTextColor(mContext.getResources().getColor(R.color.green));
        }else{
            textView.setText("待解答");
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        //payMoeny 支付金额

        if(Integer.parseInt(bean.payMoeny)>0){
            baseViewHolder.setVisible(R.id.tv_paymoney,true);
            baseViewHolder.setText(R.id.tv_paymoney,bean.payMoeny);
        }else{
            baseViewHolder.setVisible(R.id.tv_paymoney,false);
        }

        baseViewHolder.setText(R.id.tv_answercount,bean.answerCount+"条答案");

        //图片 多图(相邻图片用逗号分隔)
        if(TextUtils.isEmpty(bean.image)){
            baseViewHolder.setVisible(R.id.iv,false);
            baseViewHolder.setVisible(R.id.iv1,false);
            baseViewHolder.setVisible(R.id.iv2,false);
            baseViewHolder.setVisible(R.id.iv3,false);
        }else{
            // Each branch sets all four image views, because rows are recycled and any view left
            // unset would keep an earlier item's visibility. A string made only of commas splits
            // to length 0, so every image is hidden.
            String[] split = bean.image.split(",");
            if(split.length==0){
                baseViewHolder.setVisible(R.id.iv,false);
                baseViewHolder.setVisible(R.id.iv1,false);
                baseViewHolder.setVisible(R.id.iv2,false);
                baseViewHolder.setVisible(R.id.iv3,false);
            }else if(split.length==1){
                // A single image goes into the separate iv view; for example "a.jpg" shows only
                // iv.
                Glide.with(mContext).load(split[0]).into((ImageView) baseViewHolder.getView(R.id.iv));
                baseViewHolder.setVisible(R.id.iv,true);
                baseViewHolder.setVisible(R.id.iv1,false);
                baseViewHolder.setVisible(R.id.iv2,false);
                baseViewHolder.setVisible(R.id.iv3,false);
            }else if(split.length==2){
                Glide.with(mContext).load(split[0]).into((ImageView) baseViewHolder.getView(R.id.iv1));
                Glide.with(mContext).load(split[1]).into((ImageView) baseViewHolder.getView(R.id.iv2));
                baseViewHolder.setVisible(R.id.iv1,true);
                baseViewHolder.setVisible(R.id.iv2,true);
                baseViewHolder.setVisible(R.id.iv,false);
                // With two images, iv3 is made INVISIBLE rather than GONE, so it still keeps its
                // space in the layout.
                baseViewHolder.getView(R.id.iv3).setVisibility(View.INVISIBLE);
            }else if(split.length>=3){
                // Images after the third are ignored; for example "a,b,c,d" shows a, b and c.
                Glide.with(mContext).load(split[0]).into((ImageView) baseViewHolder.getView(R.id.iv1));
                Glide.with(mContext).load(split[1]).into((ImageView) baseViewHolder.getView(R.id.iv2));
                Glide.with(mContext).load(split[2]).into((ImageView) baseViewHolder.getView(R.id.iv3));
                baseViewHolder.setVisible(R.id.iv1,true);
                baseViewHolder.setVisible(R.id.iv2,true);
                baseViewHolder.setVisible(R.id.iv3,true);
                baseViewHolder.setVisible(R.id.iv,false);
            }
        }
        baseViewHolder.addOnClickListener(R.id.click_item);
    }
}
