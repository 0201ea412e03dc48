/*
 * Binds points-record beans into item_integral rows. Each type code from "1" to "9" maps to a
 * fixed label, a red amount prefixed with "+", and the same icon. For any other code the label,
 * amount, colour and icon views are left as they were. The time is set on every row.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.IntegralRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class IntegralAdapter extends BaseQuickAdapter<IntegralRecordBean.DataBean, BaseViewHolder> {

    private int size = 0;
    /**
     * The Activity is held to look up the red colour resource for the amount text.
     */
    private Activity activity;

    public IntegralAdapter(Activity activity) {
        super(R.layout.item_integral, new ArrayList<IntegralRecordBean.DataBean>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordBean.DataBean item) {
        TextView tv_integral = helper.getView(R.id.item_integral);
        ImageView img_integral = helper.getView(R.id.iv_img);

        // type must be non-null, because equals is called on it. Codes are compared as exact
        // strings, so "01" matches no branch.
        if (item.type.equals("1")) {
            helper.setText(R.id.tv_name, "APP登录");
            // Every branch uses the same red colour and the same icon; the branches differ only in
            // the label text.
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            // The amount is shown as stored with a "+" in front, so an integral of 5 reads "+5".
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("2")) {
            helper.setText(R.id.tv_name, "浏览信息");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("3")) {
            helper.setText(R.id.tv_name, "打卡");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("4")) {
            helper.setText(R.id.tv_name, "发布简历");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("5")) {
            helper.setText(R.id.tv_name, "投简历");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("6")) {
            helper.setText(R.id.tv_name, "点赞");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("7")) {
            helper.setText(R.id.tv_name, "留言");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("8")) {
            helper.setText(R.id.tv_name, "搜索");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        } else if (item.type.equals("9")) {
            helper.setText(R.id.tv_name, "发布委托分包");
            tv_integral.setTextColor(activity.getResources().getColor(R.color.red));
            tv_integral.setText("+" + item.integral);
            img_integral.setImageResource(R.mipmap.integral1);
        }
        // addTime is set outside the type branches and without Uri.decode, so every row shows it
        // raw whatever its type.
        helper.setText(R.id.tv_time, item.addTime);
    }

    public void setSize(int size) {
        this.size = size;
    }
}
