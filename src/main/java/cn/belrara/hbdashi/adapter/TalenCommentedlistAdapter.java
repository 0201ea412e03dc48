/*
 * Renders evaluations: the user's nickname, the time and the text (all percent-decoded), a
 * read-only star rating, the user's avatar and a flow of tag chips. Rows use MyViewHolder, which
 * looks up the flow layout and the rating bar once per holder. A tap on the click_item view is
 * routed to the adapter's item-child click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionCommentedlistBean;
import cn.belrara.hbdashi.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class TalenCommentedlistAdapter extends BaseQuickAdapter<ProfessionCommentedlistBean.Data,TalenCommentedlistAdapter.MyViewHolder> {


    public TalenCommentedlistAdapter() {
        super(R.layout.item_evaluation, new ArrayList<ProfessionCommentedlistBean.Data>());

    }

    @Override
    protected void convert(MyViewHolder helper, ProfessionCommentedlistBean.Data item) {

        helper.setText(R.id.tv_username,Uri.decode(item.user.nickname));
        helper.setText(R.id.tv_pushlishtime,Uri.decode(item.evaluateTime));
        helper.setText(R.id.tv_content,Uri.decode(item.evaluateContent));
        // The score string is parsed as a float, so "4.5" gives 4.5 stars; a non-numeric string
        // throws NumberFormatException.
        helper.rb.setStar(Float.parseFloat(item.evaluateScore));
        helper.rb.setOnRatingChangeListener(null);//禁止点击

        helper.rb.setClickable(false);
        Glide.with(mContext).load(item.user.headImg).into((ImageView) helper.getView(R.id.iv_userheader));




        helper.addOnClickListener(R.id.click_item);

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A new TagAdapter is set on every bind, so recycled rows always show the current item's
        // tags. Each tag is cast to CharSequence and inflated with attachToRoot false, so the flow
        // layout adds the chip itself.
        helper.id_flowlayout.setAdapter(new TagAdapter(item.evaluateTag)
        {
            @Override
            public View getView(FlowLayout parent, int position, Object o)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_majorfield,
                        helper.id_flowlayout, false);
                tv.setText((CharSequence)o);

                return tv;
            }
        });


    }

    public class MyViewHolder extends BaseViewHolder{


        private TagFlowLayout id_flowlayout;
        private RatingBar rb;


        public MyViewHolder(View itemView) {
            super(itemView);
            id_flowlayout = itemView.findViewById(R.id.id_flowlayout);
            rb = itemView.findViewById(R.id.rb);


        }
    }
}
