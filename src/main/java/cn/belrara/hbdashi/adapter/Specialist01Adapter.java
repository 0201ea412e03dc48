/*
 * Renders demand entries for one of three listing kinds, chosen by the type string passed in
 * ("找专家", "找写手" or "找管家"), which relabels the two info rows and picks the date, price unit and
 * address fields shown. Only the first row shows a "more" link, and it opens
 * SpecialistMoreActivity with the same type. Tapping any row opens WebViewActivity on a detail
 * page whose URL carries the item id, the global user id and a numeric type id derived from the
 * type string.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.SpecialistMoreActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.myretrofit.bean.DefaultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class Specialist01Adapter extends BaseQuickAdapter<DefaultBean.DataBean.DemandBean, BaseViewHolder> {

    private Activity activity;
    private String type;

    public Specialist01Adapter(Activity activity, String type) {
        super(R.layout.specialist_item01, new ArrayList<>());
        this.activity = activity;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, DefaultBean.DataBean.DemandBean item) {
        // Visibility is set in both branches because views are recycled; a row reused from
        // position 0 would otherwise keep the link shown.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.item_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_more).setVisibility(View.GONE);
        }


        // Server text arrives percent-encoded, so each field goes through Uri.decode; for example
        // "a%20b" becomes "a b".
        helper.setText(R.id.item_title, Uri.decode(item.getTitle()))
                .setText(R.id.item_type, Uri.decode(item.getProjectTypeName()));

        // The type string maps to typeid 1, 2 or 3 for the URL. Any other string keeps the default
        // "1" and leaves the labels as the layout has them.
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

        helper.getView(R.id.item_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SpecialistMoreActivity.class);
                intent.putExtra("type", type);
                activity.startActivity(intent);
            }
        });

        // Copied into an effectively final local because the anonymous click listener below can
        // only capture such variables.
        String finalTypeindex = typeindex;
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent2 = new Intent(activity, WebViewActivity.class);
                intent2.putExtra("title", "需求详情");
                intent2.putExtra("url", Constant.Base_Url01 + "mobile/zhaozhuanjia_xq.html?id=" + item.getId() + "&userid=" + Constant.UserId + "&typeid=" + finalTypeindex);
                activity.startActivity(intent2);

            }
        });


    }


}
