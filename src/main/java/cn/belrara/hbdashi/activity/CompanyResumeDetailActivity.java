/*
 * initView sets the title and fades the header bar in as the page scrolls. initData sends the
 * current user id and the resume id to companyresumedetail. onSuccess fills the views and stores
 * the certificate image and contact phone, and the click handler uses both later. A reply whose
 * code is not "200" shows its message and closes the screen. onFailed does nothing.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumedetailBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyresumeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;
import cn.belrara.hbdashi.widget.MyScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * A resume as a company sees it (extra "id"): companyresumedetail fills the screen; the
 * certificates open in CertificateShowActivity and yuyue dials the seeker.
 */
public class CompanyResumeDetailActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_userheader)
    CircleImageView iv_userheader;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userage)
    TextView tv_userage;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.tv_monthlypay)
    TextView tv_monthlypay;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_professionaltitle)
    TextView tv_professionaltitle;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_workExperience)
    TextView tv_workExperience;
    @BindView(R.id.tv_useradress)
    TextView tv_useradress;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Both stay empty until a reply arrives. Tapping before then shows the no-certificate tip or
     * opens the dialer with only "tel:".
     */
    private String image = "";
    private String phone = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_companyresumedetail;
    }

    @Override
    protected void initView() {
        titleContent.setText("简历详情");
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Opacity rises over the first 70 pixels: scrollY 35 gives 0.5, and 70 or more
                // gives 1.
                title.setVisibility(View.VISIBLE);
                title.setAlpha(scrollY < 70 ? scrollY / 70f : 1);
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("id", getIntent().getStringExtra("id"));
        myPresenter.companyresumedetail(map);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes companyresumedetail is the only request this screen sends.
        CompanyResumedetailBean bean = (CompanyResumedetailBean) result;
        if (!bean.getCode().equals("200")) {
            ToastUtils.showLong(bean.getMessage());
            finish();
            return;
        }
        UserMyresumeBean.DataBean d = bean.getData();
        Glide.with(this).load(d.headImg).into(iv_userheader);
        // Name, major, title, post and experience are percent-decoded with Uri.decode. The other
        // fields are shown as received.
        tv_username.setText(Uri.decode(d.userName));
        // An age of 28 shows as "28岁".
        tv_userage.setText(d.age + "岁");
        tv_usertel.setText(d.contactPhone);
        // Province and city are joined with no separator.
        tv_useradress.setText(d.province + d.city);
        tv_monthlypay.setText(d.monthlyPay);
        tv_major.setText(Uri.decode(d.major));
        tv_professionaltitle.setText(Uri.decode(d.professionalTitle));
        tv_post.setText(Uri.decode(d.post));
        tv_workExperience.setText(Uri.decode(d.workExperience));
        image = d.image;
        phone = d.contactPhone;
    }

    @OnClick({R.id.click_image, R.id.iv_back, R.id.yuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_image:
                // A null or empty image shows the tip instead.
                if (image != null && !image.equals("")) {
                    startActivity(new Intent(this, CertificateShowActivity.class).putExtra("image", image));
                } else {
                    ToolUtil.showTip("当前暂无证书");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.yuyue:
                // ACTION_DIAL only opens the dialer with the number filled in, so placing the call
                // is left to the user.
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
                break;
        }
    }

    @Override
    public void onFailed(String error) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
