/*
 * Binds message beans into item_message_list rows, showing only each item's title after Uri.decode
 * turns percent-escapes back into characters. No click targets are registered here.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.net.Uri;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.XinList_Bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MessageListAdapter extends BaseQuickAdapter<XinList_Bean.DataBean, BaseViewHolder> {

    private Activity activity;

    public MessageListAdapter(Activity activity) {
        super(R.layout.item_message_list, new ArrayList<XinList_Bean.DataBean>());
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, XinList_Bean.DataBean item) {
        helper.setText(R.id.tv_message, Uri.decode(item.getTitle()));

    }
}
