/*
 * Shows nearby users in people_nearby_item rows with an avatar, a decoded name and a decoded role
 * name. A tap on a row opens SpecialistDetailsActivity for that user, passing the user id and a
 * type label built from the role name.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.SpecialistDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.PeoplenearBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PeopleNearbyAdapter extends BaseQuickAdapter<PeoplenearBean.DataBean, BaseViewHolder> {
    private Activity activity;
    public PeopleNearbyAdapter(Activity activity) {
        super(R.layout.people_nearby_item, new ArrayList<>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeoplenearBean.DataBean item) {
        // Users without a headImg get the difangwenjian drawable, which also replaces any avatar
        // left over from a recycled row.
        if (!TextUtils.isEmpty(item.headImg)){
            Glide.with(activity).load(item.headImg).into((ImageView) helper.getView(R.id.item_img));
        }else {
            ((ImageView) helper.getView(R.id.item_img)).setImageResource(R.drawable.difangwenjian);
        }
        helper.setText(R.id.item_title,Uri.decode(item.userName))
                .setText(R.id.item_subtitle,Uri.decode(item.roleName));
        helper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SpecialistDetailsActivity.class);
                intent.putExtra("id",item.id);
                // The label is 找 ("find") followed by the undecoded roleName, so a role "X" gives
                // "找X", while the row itself shows the decoded name.
                intent.putExtra("type","找"+item.roleName);
                activity.startActivity(intent);
            }
        });
    }
}
