/*
 * Renders demand entries from SpecialistMoreBean in the same row layout as Specialist01Adapter,
 * with the header link always hidden. The isShow flag chosen at construction decides whether the
 * type-specific rows are filled. When it is false, the type string relabels the info rows and
 * picks the date, price unit and address; when it is true, only the title and project type are
 * set. Tapping a row opens the demand detail page in WebViewActivity.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.myretrofit.bean.SpecialistMoreBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SpecialistMoreAdapter extends BaseQuickAdapter<SpecialistMoreBean.DataBean, BaseViewHolder> {

    private Activity activity;
    private String type;
    private boolean isShow;

    public SpecialistMoreAdapter(Activity activity, String type, boolean isShow) {
        super(R.layout.specialist_item01, new ArrayList<>());
        this.activity = activity;
        this.type = type;
        this.isShow = isShow;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialistMoreBean.DataBean item) {
        // Hidden on every row, so the header link never appears here.
        helper.getView(R.id.item_more).setVisibility(View.GONE);

        helper.setText(R.id.item_title, Uri.decode(item.getTitle()))
                .setText(R.id.item_type, Uri.decode(item.getProjectTypeName()));

        String typeindex = "1";

        // With isShow true this block is skipped, so typeid stays "1" whatever the type and the
        // info rows keep the layout's own text. For example, type "找管家" with isShow true yields
        // "&typeid=1" in the URL.
        if (!isShow) {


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
        }

        // Copied to an effectively final local so the anonymous listener can capture it.
        String finalTypeindex = typeindex;
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL joins Constant.Base_Url01, the detail page path, the item id,
                // Constant.UserId and the typeid.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "需求详情");
                intent.putExtra("url", Constant.Base_Url01 + "mobile/zhaozhuanjia_xq.html?id=" + item.getId() + "&userid=" + Constant.UserId + "&typeid=" + finalTypeindex);
                activity.startActivity(intent);

            }
        });


    }


}
