/*
 * Binds MyBusinessBean.DataBean entries into cooperation_item01 rows with a title, time, view
 * count, optional image and a coloured audit-state label. Tapping the row opens WebViewActivity on
 * a detail page whose URL is built from Constant.Base_Url01, the item id and Constant.UserId.
 * Delete and edit taps are passed to onBtnClickLitener with the row position, which leaves the
 * data change to the owning screen.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyBusinesslistAdapter4 extends BaseQuickAdapter<MyBusinessBean.DataBean, BaseViewHolder> {

    private Activity activity;
    private onBtnClickLitener litener;

    public MyBusinesslistAdapter4(Activity activity,onBtnClickLitener litener) {
        super(R.layout.cooperation_item01, new ArrayList<>());
        this.activity = activity;
        this.litener = litener;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyBusinessBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getImage())){
            helper.getView(R.id.item_img).setVisibility(View.VISIBLE);
            Glide.with(activity).load(item.getImage()).into((ImageView) helper.getView(R.id.item_img));
        }else {
            helper.getView(R.id.item_img).setVisibility(View.GONE);
        }
        // addTime is shown twice: decoded in the time view and unchanged in the addTime view.
        helper.setText(R.id.title, Uri.decode(item.getIntroduce()))
                .setText(R.id.time, Uri.decode(item.getAddTime()))
                .setText(R.id.browse, Uri.decode(item.getClickRate()) + "次浏览")
                .setText(R.id.addTime,item.getAddTime());
        // An auditState of "0", "1" or "2" maps to 审核中 in blue, 已通过 in green or 未通过 in red; any
        // other value sets neither text nor colour, so the view keeps what it held before.
        if (item.getAuditState().equals("0")){
            helper.setText(R.id.auditState,"审核中");
            ((TextView) helper.getView(R.id.auditState)).setTextColor(activity.getResources().getColor(R.color.blue));
        }else if (item.getAuditState().equals("1")){
            helper.setText(R.id.auditState,"已通过");
            ((TextView) helper.getView(R.id.auditState)).setTextColor(activity.getResources().getColor(R.color.green));
        }else if (item.getAuditState().equals("2")){
            helper.setText(R.id.auditState,"未通过");
            ((TextView) helper.getView(R.id.auditState)).setTextColor(activity.getResources().getColor(R.color.red));
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,WebViewActivity.class);
                intent.putExtra("title","详情");
                // For item id 7 the URL ends in "mobile/entrustxq.html?id=7&userid=" followed by
                // the value of Constant.UserId.
                intent.putExtra("url",Constant.Base_Url01 + "mobile/entrustxq.html?id="+item.getId()+"&userid="+ Constant.UserId);
                activity.startActivity(intent);
            }
        });
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                litener.onDelete(helper.getPosition());
            }
        });
        helper.getView(R.id.redact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                litener.toRedact(helper.getPosition());
            }
        });

    }

    /**
     * Implemented by the screen that owns the list; both callbacks receive the adapter position of
     * the tapped row.
     */
    public  interface  onBtnClickLitener{
       public void onDelete(int position);
       public void toRedact(int position);
    }
}
