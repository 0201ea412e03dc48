/*
 * Binds each collected tool to an item_collection row in selectable mode: the decoded title is
 * shown, and the checkbox is visible and reflects the item's isChecked flag. Clicks on the row and
 * on the checkbox both go to the adapter's child click listener.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.widget.CheckBox;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.UserToolcollectlistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class UserToolcollectlistAdapter1 extends BaseQuickAdapter<UserToolcollectlistBean.ListBean,BaseViewHolder> {

    public UserToolcollectlistAdapter1() {
        super(R.layout.item_collection, new ArrayList<UserToolcollectlistBean.ListBean>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserToolcollectlistBean.ListBean bean) {
        baseViewHolder.setText(R.id.tv_title, Uri.decode(bean.title));
        // The checked state is rewritten from isChecked on every bind, so a recycled row never
        // shows another item's tick; a click handler must update isChecked for a change to last
        // through rebinding.
        baseViewHolder.setVisible(R.id.cb_checkBox,true);
        ((CheckBox) baseViewHolder.getView(R.id.cb_checkBox)).setChecked(bean.isChecked);
        baseViewHolder.addOnClickListener(R.id.click_item);
        baseViewHolder.addOnClickListener(R.id.cb_checkBox);
    }
}
