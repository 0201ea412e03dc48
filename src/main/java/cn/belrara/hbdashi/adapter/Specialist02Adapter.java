/*
 * Renders person entries for the listing type given at construction. Each row shows an avatar
 * loaded by Glide, a name, the city and a job-title label, and a dial button. A row tap opens
 * SpecialistDetailsActivity with the item id and the type. Only the first row shows the header
 * link, and its caption names the list for the current type.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.SpecialistDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.DefaultBean;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class Specialist02Adapter extends BaseQuickAdapter<DefaultBean.DataBean.PersonBean, BaseViewHolder> {

    private Activity activity;
    private String type;

    public Specialist02Adapter(Activity activity, String type) {
        super(R.layout.specialist_item02, new ArrayList<>());
        this.activity = activity;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, DefaultBean.DataBean.PersonBean item) {
        // Set in both branches so recycled rows do not keep the first row's header visible.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.item_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_more).setVisibility(View.GONE);
        }
        Glide.with(activity).load(item.getHeadImg()).into(((CircleImageView) helper.getView(R.id.item_img)));

        // The professional title arrives as a code from "1" to "4" and is mapped to a fixed label.
        // Any other code leaves the label empty, so the line ends in "  |  " with nothing after
        // it.
        String title = "";
        if (item.getProfessionalTitle().equals("1")) {
            title = "高级工程师";
        } else if (item.getProfessionalTitle().equals("2")) {
            title = "中级工程师";
        } else if (item.getProfessionalTitle().equals("3")) {
            title = "初级工程师";
        } else if (item.getProfessionalTitle().equals("4")) {
            title = "技术员";
        }


        helper.setText(R.id.user_name, Uri.decode(item.getUserName()))
                .setText(R.id.user_type, Uri.decode(item.getCityName()) + "  |  " + title);

        // Any type other than the first two falls through to the last caption.
        if (type.equals("找专家")) {
            helper.setText(R.id.item_more, "专家列表");
        } else if (type.equals("找写手")) {
            helper.setText(R.id.item_more, "写手列表");
        } else {
            helper.setText(R.id.item_more, "管家列表");
        }

        helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null phone number shows a toast. Otherwise ACTION_DIAL opens the
                // dialer with the number filled in, without placing the call, so no call
                // permission is involved.
                if (TextUtils.isEmpty(item.getContactPhone())) {
                    ToastUtils.showLong("暂无联系电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContactPhone()));
                    activity.startActivity(intent);
                }
            }
        });

        helper.getView(R.id.item_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SpecialistDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", type);
                activity.startActivity(intent);
            }
        });

    }


}
