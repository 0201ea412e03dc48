/*
 * Shows one product's details: initData sends the "id" string extra to the presenter's
 * product-detail request. On a response coded "200", onSuccess fills in the title, brand, model,
 * introduction and image. Other codes show the server message as a toast, and failures show the
 * error text.
 */
package cn.belrara.hbdashi.activity;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductdetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品详情: one product of a company, by the "id" extra.
 */
public class ProductDetailsActivity extends BaseActivty implements BaseView {
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleContent)).setText("产品详情");
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // A missing "id" extra puts null into the request map.
        map.put("id", getIntent().getStringExtra("id"));
        myPresenter.companyproductdetail(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof CompanyProductdetailBean) {
            CompanyProductdetailBean bean = (CompanyProductdetailBean) o;
            if (bean.getCode().equals("200")) {
                // The text fields arrive percent-encoded, so each one goes through Uri.decode;
                // brand and model get the "品牌：" and "型号：" labels in front.
                CompanyProductdetailBean.Data data = bean.getData();
                ((TextView) findViewById(R.id.tv_title)).setText(Uri.decode(data.title));
                ((TextView) findViewById(R.id.tv_brand)).setText("品牌：" + Uri.decode(data.brand));
                ((TextView) findViewById(R.id.tv_model)).setText("型号：" + Uri.decode(data.model));
                ((TextView) findViewById(R.id.tv_introduce)).setText(Uri.decode(data.introduce));
                // The image URL is used as received, without decoding, and Glide loads it into the
                // view asynchronously.
                Glide.with(this).load(data.image).into((ImageView) findViewById(R.id.img));
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.showLong(msg);
    }
}
