/*
 * Renders demand entries from SpecialistMoreBean together with their review status and add time,
 * in a layout with no header link. Review status codes become a coloured label. The type string
 * chosen at construction relabels the info rows and picks the fields shown, the same way as
 * Specialist01Adapter. Tapping a row opens the demand detail page in WebViewActivity with the item
 * id, the global user id and a typeid of 1, 2 or 3.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.myretrofit.bean.SpecialistMoreBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SpecialistMore01Adapter extends BaseQuickAdapter<SpecialistMoreBean.DataBean, BaseViewHolder> {

    private Activity activity;
    private String type;

    public SpecialistMore01Adapter(Activity activity, String type) {
        super(R.layout.specialist_item03, new ArrayList<>());
        this.activity = activity;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialistMoreBean.DataBean item) {

        // The add time is shown as received, without Uri.decode, unlike the other text fields.
        helper.setText(R.id.item_title, Uri.decode(item.getTitle()))
                .setText(R.id.item_type, Uri.decode(item.getProjectTypeName())).setText(R.id.addTime,item.getAddTime());

        // Code "0" shows in blue, "1" in green and "2" in red. Any other value sets neither text
        // nor colour, so the label keeps what it last showed.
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

        // An unknown type string keeps typeid "1" and leaves the layout's own labels in place.
        String typeindex = "1";
        if (type.equals("找专家")) {
            typeindex = "1";
            helper.setText(R.id.text01, "会议时间");
            helper.setText(R.id.text02, "会议地点");
            helper.setText(R.id.item_money, Uri.decode(item.getPayMoeny()) + "元/名");
            helper.setText(R.id.item_t, Uri.decode(item.getConferenceDate()));
            helper.setText(R.id.item_address, Uri.decode(item.getConferenceAddress()));
        } else if (type.equals("找写手")) {
            typeindex = "2";
            helper.setText(R.id.text01, "项目时间");
            helper.setText(R.id.text02, "项目地址");
            helper.setText(R.id.item_money, Uri.decode(item.getPayMoeny()) + "元");
            helper.setText(R.id.item_t, Uri.decode(item.getCompleteDate()));
            helper.setText(R.id.item_address, Uri.decode(item.getConferenceAddress()));
        } else if (type.equals("找管家")) {
            typeindex = "3";
            helper.setText(R.id.text01, "服务期");
            helper.setText(R.id.text02, "项目地址");
            helper.setText(R.id.item_money, Uri.decode(item.getPayMoeny()) + "元/年");
            helper.setText(R.id.item_t, Uri.decode(item.getServicePeriod()));
            helper.setText(R.id.item_address, Uri.decode(item.getAddress()));
        }

        // An effectively final copy is needed for capture by the anonymous listener. The URL for
        // an item with id 7 under "找写手" ends in "&typeid=2".
        String finalTypeindex = typeindex;
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "需求详情");
                intent.putExtra("url", Constant.Base_Url01 + "mobile/zhaozhuanjia_xq.html?id=" + item.getId() + "&userid=" + Constant.UserId + "&typeid=" + finalTypeindex);
                activity.startActivity(intent);

            }
        });


    }


}
