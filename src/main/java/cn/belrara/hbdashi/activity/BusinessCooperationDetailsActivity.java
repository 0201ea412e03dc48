/*
 * Shows one business cooperation record. onCreate reads type and id from the launching intent,
 * sets the screen and section titles for type "1" or "2", and asks MyPresenter to fetch the record
 * by id. The presenter calls back onSuccess, which fills the text views with percent-decoded
 * fields. It also turns the comma-separated image field into ImageInfo entries and loads up to
 * three of them into thumbnails with Glide. Clicking a thumbnail opens ImagePreviewActivity over
 * the whole image list, starting at that thumbnail's index, so imageInfos is the state shared
 * between the callback and the click handler.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinessdetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusinessCooperationDetailsActivity extends BaseActivty implements BaseView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_pulishtime)
    TextView tv_pulishtime;
    @BindView(R.id.tv_clickrate)
    TextView tv_clickrate;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_contactname)
    TextView tv_contactname;
    @BindView(R.id.tv_contactphone)
    TextView tv_contactphone;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;


    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.img_l)
    LinearLayout img_l;

    /**
     * Thumbnail slots in index order, so imgs[i] shows the i-th URL of the image field; the
     * array's length caps how many thumbnails are drawn.
     */
    private ImageView imgs[];

    private String type = "";
    private String id = "";

    /**
     * Created with this activity as its BaseView, so results arrive through onSuccess and
     * onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_businesscooperationdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras come from the caller. type selects the labels below, and any value other
        // than "1" or "2" keeps the layout's own text.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        if (type.equals("1")) {
            titleContent.setText("采购详情");
            tv.setText("项目要求");
        } else if (type.equals("2")) {
            titleContent.setText("合作详情");
            tv.setText("项目内容");
        }

        // Filled here rather than at the field declaration, because the bound image views are
        // still null when field initializers run.
        imgs = new ImageView[]{iv_image, iv_image1, iv_image2};

        // The request carries only the record id, under the key "id".
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        myPresenter.companybusinessdetail(map);
    }


    @OnClick({R.id.iv_image, R.id.iv_image1, R.id.iv_image2})
    public void onViewClicked(View view) {
        // The bundle passes the whole list to the preview, so the user can swipe past the three
        // thumbnails to images beyond them.
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", imageInfos);
        switch (view.getId()) {
            case R.id.iv_image:
                // A click is ignored when the thumbnail is hidden or when imageInfos has no entry
                // at its index; for example, iv_image2 needs at least three entries before
                // CURRENT_ITEM 2 is sent.
                if (iv_image.getVisibility() == View.INVISIBLE) {
                    return;
                }
                if(imageInfos.size()<1){
                    return;
                }
                bundle.putInt("CURRENT_ITEM", 0);
                break;
            case R.id.iv_image1:
                if (iv_image1.getVisibility() == View.INVISIBLE) {
                    return;
                }
                if(imageInfos.size()<2){
                    return;
                }
                bundle.putInt("CURRENT_ITEM", 1);
                break;
            case R.id.iv_image2:
                if (iv_image2.getVisibility() == View.INVISIBLE) {
                    return;
                }
                if(imageInfos.size()<3){
                    return;
                }
                bundle.putInt("CURRENT_ITEM", 2);
                break;
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // Zero animation ids turn off the window transition into the preview.
        overridePendingTransition(0, 0);
    }

    /**
     * Filled by onSuccess and read by onViewClicked. Before a successful load it is empty, so
     * every thumbnail click returns early.
     */
    private ArrayList<ImageInfo> imageInfos=new ArrayList<>();

    @Override
    public void onSuccess(Object object) {
        if(object instanceof CompanyBusinessdetailBean){
            CompanyBusinessdetailBean companyBusinessdetailBean= (CompanyBusinessdetailBean) object;
            // Only code "200" fills the screen; any other code shows the server message and leaves
            // the views as they were.
            if(companyBusinessdetailBean.getCode().equals("200")){
               tv_title.setText(Uri.decode(companyBusinessdetailBean.getData().title));
                tv_pulishtime.setText(Uri.decode(companyBusinessdetailBean.getData().addTime));
                // The fixed suffix is appended after decoding the click count.
                tv_clickrate.setText(Uri.decode(companyBusinessdetailBean.getData().clickRate)+"次浏览");
                tv_money.setText(Uri.decode(companyBusinessdetailBean.getData().money));
                tv_contactname.setText(Uri.decode(companyBusinessdetailBean.getData().contactName));
                tv_contactphone.setText(Uri.decode(companyBusinessdetailBean.getData().contactPhone));
                tv_company.setText(Uri.decode(companyBusinessdetailBean.getData().company));
                tv_introduce.setText(Uri.decode(companyBusinessdetailBean.getData().introduce));
                String imageurl=companyBusinessdetailBean.getData().image;
                if(!TextUtils.isEmpty(imageurl)){
                    // Example: "a.jpg,b.jpg,c.jpg,d.jpg" yields four ImageInfo entries, each using
                    // the same URL for thumbnail and full size; the first three are made visible
                    // and loaded.
                    String ss[]=imageurl.split(",");
                    for(int i=0;i<ss.length;i++){
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(ss[i]);
                        imageInfo.setBigImageUrl(ss[i]);
                        imageInfos.add(imageInfo);
                        // only three thumbnails exist in the layout
                        if(i<imgs.length){
                            imgs[i].setVisibility(View.VISIBLE);
                            Glide.with(this).load(ss[i]).into(imgs[i]);
                        }
                    }
                    // The image row is shown only when the image field is non-empty, and hidden
                    // entirely otherwise.
                    img_l.setVisibility(View.VISIBLE);
                }else{
                    img_l.setVisibility(View.GONE);
                }

            }else{
                ToolUtil.showTip(companyBusinessdetailBean.getMessage());
            }
        }
    }

    /**
     * This callback does nothing, so a failed request leaves the screen with its layout defaults.
     */
    @Override
    public void onFailed(String result) {

    }


    /**
     * No loading indicator is shown for this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
