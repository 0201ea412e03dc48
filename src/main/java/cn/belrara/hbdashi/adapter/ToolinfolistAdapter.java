/*
 * Shows a numbered list of tool info entries: the position number, decoded title, publish time,
 * effective date, reference number and an unread badge. click_item is registered for the host's
 * child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfolistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ToolinfolistAdapter extends BaseQuickAdapter<ToolinfolistBean.Data, BaseViewHolder> {

    public ToolinfolistAdapter(){
        super(R.layout.item_toolinfolist,new ArrayList<ToolinfolistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolinfolistBean.Data item) {


        // getAdapterPosition is zero-based, so the first row reads "1.  ".
        helper.setText(R.id.num,(helper.getAdapterPosition() + 1)+ ".  ");

        helper.setText(R.id.tv_title,Uri.decode(item.title));


        // The addtime field is used when it is non-empty, and otherwise the addTime field is
        // shown.
        if (!TextUtils.isEmpty(item.addtime)){
            // Uri.decode runs over the whole label, prefix included, so the time's escapes are
            // decoded together with it.
            helper.setText(R.id.push_time,Uri.decode("发布时间：" + item.addtime));
        } else {
            helper.setText(R.id.push_time,Uri.decode("发布时间：" + item.addTime));
        }

        helper.setText(R.id.implement_time,Uri.decode("实施时间：" + item.effectiveDate));
        helper.setText(R.id.referenceNumber,Uri.decode("文号：" + item.referenceNumber));
        helper.addOnClickListener(R.id.click_item);

        // is_read 0 marks an unread entry and shows the badge; any other value hides it.
        if (item.is_read == 0){
            helper.setVisible(R.id.news_icon,true);
        } else {
            helper.setVisible(R.id.news_icon,false);
        }

    }

}
