/*
 * Shows each SocialBenefitsBean.DataBean as one text cell, styled as selected or unselected from
 * the item's own flag, and reports taps as adapter positions to the listener given at
 * construction. The adapter keeps no selection of its own, so whatever handles select must change
 * the items' flags and refresh the list before the new style appears.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.SocialBenefitsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SocialBenefitsAdapter extends BaseQuickAdapter<SocialBenefitsBean.DataBean, BaseViewHolder> {


    private int index = 0;
    private Activity activity;
    private setOnSelectListener listener;

    public SocialBenefitsAdapter(Activity activity, setOnSelectListener listener) {
        super(R.layout.social_benefits_item, new ArrayList<>());
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SocialBenefitsBean.DataBean item) {
        TextView textView = ((TextView) helper.getView(R.id.item_txt));
        textView.setText(item.getName());

        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // look of the item it showed before.
        if (item.isSelct()){
            textView.setBackgroundResource(R.drawable.shape_border_blue01);
            textView.setTextColor(activity.getResources().getColor(R.color.text_lightblue));

        }else {
            textView.setBackgroundResource(R.drawable.shape_border_blue02);
            textView.setTextColor(Color.BLACK);

        }


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.select(helper.getPosition());
            }
        });

    }

    /**
     * Tap callback; s is the position of the tapped row.
     */
    public interface setOnSelectListener{
        void select(int s);
    }
}
