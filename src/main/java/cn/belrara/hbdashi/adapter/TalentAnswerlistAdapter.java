/*
 * Renders answer entries: the decoded introduction and comment, the raw answer time, an optional
 * paid amount and an adopted badge.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionAnswerlistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TalentAnswerlistAdapter extends BaseQuickAdapter<ProfessionAnswerlistBean.Data, BaseViewHolder> {


    public TalentAnswerlistAdapter() {
        super(R.layout.item_answer1, new ArrayList<ProfessionAnswerlistBean.Data>());

    }



    @Override
    protected void convert(BaseViewHolder helper, ProfessionAnswerlistBean.Data item) {


        helper.setText(R.id.tv_title,Uri.decode(item.introduce));
        helper.setText(R.id.tv_answercomment,Uri.decode(item.answerComment));
        helper.setText(R.id.tv_date,item.answerTime);


        // Hidden when the amount is empty or exactly "0"; a value such as "0.00" is still shown as
        // it is.
        if (TextUtils.isEmpty(item.payMoney)||item.payMoney.equals("0")){
            helper.getView(R.id.tv_paymoney).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_paymoney,item.payMoney);
            helper.getView(R.id.tv_paymoney).setVisibility(View.VISIBLE);
        }

        // Only "1" shows the badge. When hidden, setVisible keeps the view's space, unlike the
        // GONE used for the amount.
        if (item.adoptState.equals("1")){
            helper.setVisible(R.id.tv_adoptstate,true);
        }else {
            helper.setVisible(R.id.tv_adoptstate,false);
        }







    }


}
