/*
 * Binds the user's own posted business items: decoded title, money, the first image, and click
 * callbacks for the row and its delete and edit buttons. The reason area stays hidden and the
 * operation area is shown, though its edit and delete buttons start hidden.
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

public class MyBusinesslistAdapter extends BaseQuickAdapter<UserMyBusinesslistBean.Data, BaseViewHolder> {
    public MyBusinesslistAdapter() {
        super(R.layout.item_myrelease, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyBusinesslistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_money, item.money);
        // Each visibility is set on every bind because BaseQuickAdapter reuses row views between
        // items.
        helper.setVisible(R.id.ll_reason, false);
        helper.setVisible(R.id.ll_operation, true);
        helper.setVisible(R.id.tv_editor, false);
        helper.setVisible(R.id.tv_delete, false);
        // Child clicks on the row, tv_delete and tv_editor go to the adapter's child-click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.click_item);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_editor);

        // Only the first comma-separated URL is loaded; with no image the view is cleared so a
        // recycled row does not keep its last picture.
        if (item.image != null && !item.image.equals("")) {
            String[] ss = item.image.split(",");
            Glide.with(mContext).load(ss[0]).into((ImageView) helper.getView(R.id.image));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image));
        }
    }
}
