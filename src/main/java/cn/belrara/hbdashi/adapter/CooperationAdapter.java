/*
 * Binds business cooperation entries and shows a "look more" link under one row only: the one at
 * index size − 1, where size is pushed in from outside through setSize. Tapping that link opens
 * MyBusinessListActivity with the type string given at construction. Taps on the item view go to
 * the adapter's child-click listener. Call setSize before rows bind, because rows already on
 * screen keep their link state until they are bound again.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.MyBusinessListActivity;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CooperationAdapter extends BaseQuickAdapter<MyBusinessBean.DataBean, BaseViewHolder> {

    private Activity activity;
    private String type;
    /**
     * Number of rows the caller expects. The default 0 makes size − 1 equal −1, so no row shows
     * the link until setSize is called.
     */
    private int size = 0;


    public CooperationAdapter(Activity activity,String type) {
        super(R.layout.cooperation_item, new ArrayList<MyBusinessBean.DataBean>());
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessBean.DataBean item) {

        // Example: after setSize(5), only position 4 shows the link. Both branches run because
        // recycled rows must be reset.
        if (helper.getPosition() == size - 1) {
            helper.getView(R.id.look_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.look_more).setVisibility(View.GONE);
        }


        // An empty image URL hides the picture so the row collapses instead of leaving a blank
        // area.
        if (!TextUtils.isEmpty(item.getImage())){
            helper.getView(R.id.item_img).setVisibility(View.VISIBLE);
            Glide.with(activity).load(item.getImage()).into((ImageView) helper.getView(R.id.item_img));
        }else {
            helper.getView(R.id.item_img).setVisibility(View.GONE);
        }

        helper.setText(R.id.title,Uri.decode(item.getIntroduce()))
                .setText(R.id.time,Uri.decode(item.getAddTime()))
                .setText(R.id.browse,Uri.decode(item.getClickRate())+"次浏览");

        // The listener is attached on every row, even though the link is visible only on the last
        // one; it always sends the type fixed at construction.
        helper.getView(R.id.look_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,MyBusinessListActivity.class);
                intent.putExtra("type",type);
                activity.startActivity(intent);
            }
        });

        helper.addOnClickListener(R.id.item);

    }


    public void setSize(int size) {
        this.size = size;
    }
}
