/*
 * Renders followed people from AttentionBean in the same row layout as the person list, with the
 * header link always hidden. It reads the bean's public fields directly and offers the same dial
 * and open-details actions, passing the item id and the stored type to SpecialistDetailsActivity.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.SpecialistDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.AttentionBean;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class Specialist03Adapter extends BaseQuickAdapter<AttentionBean.DataBean, BaseViewHolder> {

    private Activity activity;
    private String type;

    public Specialist03Adapter(Activity activity, String type) {
        super(R.layout.specialist_item02, new ArrayList<>());
        this.activity = activity;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.DataBean item) {

        // Hidden unconditionally, so no row, including the first, shows a header link.
        helper.getView(R.id.item_more).setVisibility(View.GONE);

        Glide.with(activity).load(item.headImg).into(((CircleImageView) helper.getView(R.id.item_img)));

        // Starts from the decoded raw value so an unknown code still shows something. Codes "1" to
        // "4" replace it with a fixed label; for example "2" becomes "中级工程师", while "X%20Y" is
        // shown as "X Y".
        String title = Uri.decode(item.professionalTitle);
        if (item.professionalTitle.equals("1")) {
            title = "高级工程师";
        } else if (item.professionalTitle.equals("2")) {
            title = "中级工程师";
        } else if (item.professionalTitle.equals("3")) {
            title = "初级工程师";
        } else if (item.professionalTitle.equals("4")) {
            title = "技术员";
        }


        helper.setText(R.id.user_name, Uri.decode(item.userName))
                .setText(R.id.user_type, Uri.decode(item.cityName) + "  |  " + title);

        helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null number shows a toast; otherwise the dialer opens with the
                // number filled in.
                if (TextUtils.isEmpty(item.contactPhone)) {
                    ToastUtils.showLong("暂无联系电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.contactPhone));
                    activity.startActivity(intent);
                }
            }
        });

        // The type is passed along unchanged; this adapter reads it nowhere else.
        helper.getView(R.id.item_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SpecialistDetailsActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("type", type);
                activity.startActivity(intent);
            }
        });

    }


}
