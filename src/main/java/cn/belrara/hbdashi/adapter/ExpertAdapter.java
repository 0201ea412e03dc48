/*
 * Binds followed users as rows with an avatar, a percent-decoded nickname and a follower count.
 * Tapping a row opens ProtectDetailsActivity for that user. Navigation happens here through the
 * Activity passed to the constructor, not through the adapter's click listeners.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ProtectDetailsActivity;
import cn.belrara.hbdashi.myretrofit.bean.UserMyattentiontalentlistBean;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ExpertAdapter extends BaseQuickAdapter<UserMyattentiontalentlistBean.Data, BaseViewHolder> {

    /**
     * Serves as Glide's lifecycle owner and is used to start the detail screen.
     */
    private Activity activity;

    public ExpertAdapter(Activity activity) {
        super(R.layout.exper_item02, new ArrayList<UserMyattentiontalentlistBean.Data>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserMyattentiontalentlistBean.Data item) {

        Glide.with(activity).load(item.headImg).into((CircleImageView) helper.getView(R.id.item_img));

        // followedCount is percent-decoded, then a follower suffix is appended.
        helper.setText(R.id.user_name, Uri.decode(item.nickname)).setText(R.id.user_type, Uri.decode(item.followedCount) + "粉丝");

        helper.getView(R.id.item_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProtectDetailsActivity.class);
                // The item is final so the click listener can read its id when the tap happens.
                intent.putExtra("id", item.id);
                activity.startActivity(intent);
            }
        });


    }
}
