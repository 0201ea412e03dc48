/*
 * Lists tool subcategories in item_environmentallawrecycler rows with the decoded name and a
 * news_icon badge when new_count is positive. click_item is registered for the host's child-click
 * listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.ToolchildclassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ToolchildclassAdapter extends BaseQuickAdapter<ToolchildclassBean.Data, BaseViewHolder> {

    public ToolchildclassAdapter(){
        super(R.layout.item_environmentallawrecycler,new ArrayList<ToolchildclassBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolchildclassBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.name));
        helper.addOnClickListener(R.id.click_item);

        // new_count of 0 or less hides the badge. Both branches set it because rows are recycled.
        if (item.new_count > 0){
            helper.setVisible(R.id.news_icon, true);
        } else {
            helper.setVisible(R.id.news_icon, false);
        }

    }

}
