/*
 * Binds each business-list item to an item_cooperation row in a BaseQuickAdapter list that starts
 * empty. The title is URL-decoded, the money and click-rate values are shown as text, and only the
 * first of the comma-separated image URLs is loaded with Glide. Taps and long taps on the row
 * container are forwarded to the adapter's child click listeners.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserMyBusinesslistAdapter extends BaseQuickAdapter<UserMyBusinesslistBean.Data,BaseViewHolder>{

    /**
     * Context given at construction, used both for Glide requests and to resolve the placeholder
     * drawable.
     */
    private Context mContext;

    public UserMyBusinesslistAdapter(Context context) {
        super(R.layout.item_cooperation, new ArrayList<UserMyBusinesslistBean.Data>());
         mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyBusinesslistBean.Data item) {

        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_money, item.money);
        helper.setText(R.id.tv_clickrate, item.clickRate+"次浏览");
        helper.addOnClickListener(R.id.click_item);
        helper.addOnLongClickListener(R.id.click_item);

        // With no image, any Glide request still pending on this recycled view is cleared first,
        // so an earlier row's image cannot arrive later and replace the placeholder shape.
        if(TextUtils.isEmpty(item.image)){
            ImageView view = (ImageView) helper.getView(R.id.iv_logo);
            Glide.with(mContext).clear(view);
            view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_rect_lightblue));
        }else{
            // Only the first entry is shown; for example "a.jpg,b.jpg" loads a.jpg.
            String[] split = item.image.split(",");
            if(split.length>0){
                Glide.with(mContext).load(split[0]).into((ImageView) helper.getView(R.id.iv_logo));
            }
        }

    }


}
