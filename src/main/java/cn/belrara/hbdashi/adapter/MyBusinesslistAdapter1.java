/*
 * Binds business items on the shared item_myrelease layout as a read-only row: decoded title,
 * money and the first image, with the reason, operation, ll and tv areas hidden. Only the row
 * itself is registered for child clicks.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyBusinesslistAdapter1 extends BaseQuickAdapter<UserMyBusinesslistBean.Data, BaseViewHolder> {
    public MyBusinesslistAdapter1() {
        super(R.layout.item_myrelease, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyBusinesslistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_money, item.money);
        // Hiding ll_operation hides the whole operation area, so only the row click is wired.
        helper.setVisible(R.id.ll_reason, false);
        helper.setVisible(R.id.ll_operation, false);
        helper.setVisible(R.id.ll, false);
        helper.setVisible(R.id.tv, false);
        // With only click_item registered, the child-click listener sees just row taps from this
        // adapter.
        helper.addOnClickListener(R.id.click_item);

        // Only the first comma-separated URL is loaded; an empty image clears the recycled view.
        if (item.image != null && !item.image.equals("")) {
            String[] ss = item.image.split(",");
            Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.image));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image));
        }
    }
}
