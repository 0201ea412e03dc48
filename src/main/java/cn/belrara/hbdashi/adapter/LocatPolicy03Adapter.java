/*
 * Binds local-policy beans into callpolicy_item rows, which hold two alternate layouts. Each row
 * picks one layout from item.type. Type "1" shows item01 as a numbered text entry with reference
 * number and dates; any other type shows item with the title, click count and an image. Only the
 * visible layout's view is registered for child clicks.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LocatPolicy03Adapter extends BaseQuickAdapter<LocalPolicyBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public LocatPolicy03Adapter(Activity activity) {
        super(R.layout.callpolicy_item, new ArrayList<LocalPolicyBean.DataBean>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPolicyBean.DataBean item) {
        // type must be non-null. Each branch sets the visibility of both layouts, so a recycled
        // row switches cleanly between them.
        if (item.type.equals("1")) {
            helper.setVisible(R.id.item01, true);
            helper.setVisible(R.id.item, false);

            // The number is the holder position plus one, so the first row reads "1". Rows of
            // either type count toward it.
            helper.setText(R.id.number, String.valueOf(helper.getPosition() + 1))
                    .setText(R.id.item_title, Uri.decode(item.title))
                    .setText(R.id.item_subtitle, "文号:  " + Uri.decode(item.referenceNumber))
                    .setText(R.id.item_time, "发布时间:  " + item.addTime + "            实施时间:  " + item.effectiveDate);
            helper.addOnClickListener(R.id.item01);
        } else {
            helper.setVisible(R.id.item01, false);
            helper.setVisible(R.id.item, true);
            helper.setText(R.id.item_title, Uri.decode(item.title))
                    .setText(R.id.item_liulan, Uri.decode(item.clickRate) + "次浏览");
            Glide.with(activity).load(item.img).into((ImageView) helper.getView(R.id.item_img));
            helper.addOnClickListener(R.id.item);
        }
    }
}
