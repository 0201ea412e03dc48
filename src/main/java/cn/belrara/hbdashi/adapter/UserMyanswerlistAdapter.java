/*
 * Binds each of the user's answers to an item_answer1 row. The rewarded question's introduction
 * and the answer comment are URL-decoded into text, the pay amount is hidden when type is "1" and
 * shown otherwise, and the adopted badge is visible only when adoptState is "1". Row taps go to
 * the adapter's child click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMyanswerlistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMyanswerlistAdapter extends BaseQuickAdapter<UserMyanswerlistBean.Data,BaseViewHolder> {
    public UserMyanswerlistAdapter() {
        super(R.layout.item_answer1, new ArrayList<UserMyanswerlistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMyanswerlistBean.Data bean) {

        baseViewHolder.setText(R.id.tv_title, Uri.decode(bean.reward.introduce));
        baseViewHolder.setText(R.id.tv_answercomment,Uri.decode(bean.comment));
        // The date is always cleared, so a recycled row never keeps an earlier item's date.
        baseViewHolder.setText(R.id.tv_date,"");
        // type and adoptState are compared as strings, so a null value throws here.
        if(bean.type.equals("1")){
            baseViewHolder.getView(R.id.tv_paymoney).setVisibility(View.GONE);
        }else{
            baseViewHolder.getView(R.id.tv_paymoney).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_paymoney,bean.payMoney);
        }

        if(bean.adoptState.equals("1")){
            baseViewHolder.setVisible(R.id.tv_adoptstate,true);
        }else{
            baseViewHolder.setVisible(R.id.tv_adoptstate,false);
        }

        baseViewHolder.addOnClickListener(R.id.click_item);
    }
}
