/*
 * Binds courseware entries as numbered collection rows with a title, a view count, an access label
 * and an unread marker. Taps on click_item go to the adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CoursewareListAdapter1 extends BaseQuickAdapter<CoursewarelistBean.Data, BaseViewHolder> {

    public CoursewareListAdapter1() {
        super(R.layout.item_collection, new ArrayList<CoursewarelistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursewarelistBean.Data item) {
        // The row number is the holder's position plus one, so position 0 shows "1.".
        helper.setText(R.id.tv_title, Uri.decode(item.title))
                .setText(R.id.tv_number, helper.getPosition() + 1 + ".")
                .setText(R.id.click_num, Uri.decode(item.clickRate) + "次浏览");

        helper.addOnClickListener(R.id.click_item);
        TextView tv_vip = (TextView) helper.getView(R.id.item_money);
        // Same label rule as CoursewareListAdapter, but viewAuthority must be non-null here
        // because it is compared directly, with no empty check.
        if (item.viewAuthority.equals("1")){
            tv_vip.setText("");
        }else if (item.viewAuthority.equals("2")){
            tv_vip.setText("VIP");
        }
        else if (item.viewAuthority.equals("3")){
            tv_vip.setText("¥"+item.money);
        }

        // is_read "0" shows the unread icon and any other value hides it. When is_read is null,
        // the icon's visibility is left untouched.
        if (item.is_read != null) {
            if (item.is_read.equals("0")) {
                helper.setVisible(R.id.news_icon, true);
            } else {
                helper.setVisible(R.id.news_icon, false);
            }
        }
    }

}
