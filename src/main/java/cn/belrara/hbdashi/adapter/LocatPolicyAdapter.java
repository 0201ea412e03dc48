/*
 * Binds local-policy beans into locat_policy_item rows as numbered text entries showing the title,
 * the reference number, and the publish and effective dates. Taps on item01 are registered for the
 * adapter's child-click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LocatPolicyAdapter extends BaseQuickAdapter<LocalPolicyBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public LocatPolicyAdapter(Activity activity) {
        super(R.layout.locat_policy_item, new ArrayList<LocalPolicyBean.DataBean>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPolicyBean.DataBean item) {
        // Numbering starts at 1 from the holder position. Title and reference number go through
        // Uri.decode, while addTime and effectiveDate are shown as stored, joined by a fixed run
        // of spaces.
        helper.setText(R.id.number, String.valueOf(helper.getPosition()+1))
                .setText(R.id.item_title, Uri.decode(item.title))
                .setText(R.id.item_subtitle, "文号:  " + Uri.decode(item.referenceNumber))
                .setText(R.id.item_time, "发布时间:  " + item.addTime + "            实施时间:  " + item.effectiveDate);

        helper.addOnClickListener(R.id.item01);

    }
}
