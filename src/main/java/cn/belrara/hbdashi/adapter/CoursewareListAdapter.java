/*
 * Binds courseware entries with a percent-decoded title, a view count, a Glide-loaded cover and an
 * access label, and sends click_item taps to the adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CoursewareListAdapter extends BaseQuickAdapter<CoursewarelistBean.Data, BaseViewHolder> {

    public CoursewareListAdapter() {
        super(R.layout.item_courseware, new ArrayList<CoursewarelistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursewarelistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title)).setText(R.id.tv_industry, Uri.decode(item.clickRate) + "次浏览");

        TextView tv_vip = (TextView) helper.getView(R.id.tv_vip);
        // viewAuthority picks the label. "1", empty or null gives no text, "2" gives VIP, and "3"
        // gives a price built from money; for example, money "9.9" shows ¥9.9. Other values set no
        // text here.
        if (!TextUtils.isEmpty(item.viewAuthority)){
            if (item.viewAuthority.equals("1")){
                tv_vip.setText("");
            }else if (item.viewAuthority.equals("2")){
                tv_vip.setText("VIP");
            }
            else if (item.viewAuthority.equals("3")){
                tv_vip.setText("¥"+item.money);
            }
        }else{
            tv_vip.setText("");
        }

        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.click_item);
    }

}
