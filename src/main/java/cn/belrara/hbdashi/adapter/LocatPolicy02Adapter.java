/*
 * Binds local-policy beans into locat_policy_item02 rows. Each row shows the decoded title, the
 * decoded click count with a fixed suffix, and an image that Glide loads through the held
 * Activity. Taps on the item view are registered for the adapter's child-click listener.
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

public class LocatPolicy02Adapter extends BaseQuickAdapter<LocalPolicyBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public LocatPolicy02Adapter(Activity activity) {
        super(R.layout.locat_policy_item02, new ArrayList<LocalPolicyBean.DataBean>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPolicyBean.DataBean item) {
        helper.setText(R.id.item_title, Uri.decode(item.title))
                .setText(R.id.item_liulan, Uri.decode(item.clickRate) + "次浏览");

        // Glide tied to an Activity follows that Activity's lifecycle, so pending loads stop when
        // the Activity is destroyed.
        Glide.with(activity).load(item.img).into((ImageView) helper.getView(R.id.item_img));
        helper.addOnClickListener(R.id.item);
    }
}
