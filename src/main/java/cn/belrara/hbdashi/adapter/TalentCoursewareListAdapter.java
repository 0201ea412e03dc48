/*
 * Shows courseware entries in item_courseware rows: a decoded title, a view count made from
 * collectionCount plus "次浏览", a price badge in tv_vip and a cover image loaded by Glide. The badge
 * text is chosen from viewAuthority using the codes in the inline comment, and the row's
 * click_item is registered for the host.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TalentCoursewarelistBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TalentCoursewareListAdapter extends BaseQuickAdapter<TalentCoursewarelistBean.Data, BaseViewHolder> {

    public TalentCoursewareListAdapter(){
        super(R.layout.item_courseware,new ArrayList<TalentCoursewarelistBean.Data>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentCoursewarelistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        helper.setText(R.id.tv_industry,Uri.decode(item.collectionCount)+ "次浏览");
        // The badge is rewritten on each bind, including the free case, because rows are recycled
        // between items.
        TextView tv = helper.getView(R.id.tv_vip);
        // Empty or null viewAuthority clears the badge, and a value other than 1, 2 or 3 matches
        // no branch, so tv_vip is not set.
        if (!TextUtils.isEmpty(item.viewAuthority)){//	查看权限1=免费，2=vip，3=单点付费
            if (item.viewAuthority.equals("1")){
                tv.setText("");
            } else  if (item.viewAuthority.equals("2")){
                tv.setText("VIP");
            } else  if (item.viewAuthority.equals("3")){
                // Paid entries show "¥" followed by money as received, e.g. money "9.9" gives
                // "¥9.9".
                tv.setText("¥" + item.money);
            }
        } else {
            tv.setText("");
        }

        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.click_item);

    }

}
