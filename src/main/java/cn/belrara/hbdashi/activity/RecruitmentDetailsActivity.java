/*
 * Shows one job posting loaded through MyPresenter and lets the viewer act on it according to
 * Constant.IsCompany. A company account gets a menu to edit or delete the posting or toggle its
 * open state. Any other account can collect or uncollect the posting, apply for it, or call the
 * contact. Every request goes out through myPresenter, and every reply comes back to onSuccess,
 * which tells replies apart by bean class and updates the views and the shared fields type, state,
 * contactPhone and isDelete. The detail reply chains an industry-list request, whose reply fills
 * the industry label using recruitmentIndustryId saved from the detail.
 */
package cn.belrara.hbdashi.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.dialog.ContactTelDialog;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobapplyBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobcollectionBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.CallPhonUtil;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseView so that MyPresenter, built with this activity in the field initializer, can
 * deliver its loading, failure and success callbacks here.
 */
public class RecruitmentDetailsActivity extends BaseActivty implements BaseView {
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_jobnature)
    TextView tv_jobnature;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_monthlypay)
    TextView tv_monthlypay;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_pushitime)
    TextView tv_pushitime;
    @BindView(R.id.tv_contactname)
    TextView tv_contactname;
    @BindView(R.id.tv_contactphone)
    TextView tv_contactphone;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    /**
     * Holds the welfare tags; the adapter set in onSuccess inflates one TextView per entry of
     * welfareTreatment.
     */
    @ViewInject(R.id.id_flowlayout)
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.click_sumbit)
    LinearLayout clickSumbit;

    /**
     * Built at field initialization with this activity as its view, so every reply to the requests
     * made below arrives in onSuccess.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Comes from the intent's "id" extra and is sent as "id" or "recruitmentId" in every request.
     */
    private String id = "";
    private List<String> welfareTreatment = new ArrayList<>();
    /**
     * Value sent as "type" to companyjobcollection; after each successful reply it flips, so it
     * always names the action the next tap will perform.
     */
    private String type = "0";//1收藏  0取消收藏
    /**
     * Empty until the detail reply arrives; both the call dialog and the permission callback dial
     * this number.
     */
    private String contactPhone = "";
    /**
     * Request code that onRequestPermissionsResult matches to know the reply is for the call
     * permission.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.zhaopin_state)
    TextView zhaopinState;
    @BindView(R.id.more_l)
    LinearLayout moreL;
    @BindView(R.id.yaoqiu)
    TextView yaoqiu;
    /**
     * Saved from the detail reply and compared against each id in the later TypeBean industry
     * list.
     */
    private String recruitmentIndustryId = "";
    @BindView(R.id.hangye)
    TextView hangye;
    /**
     * "1" means closed; anything else is treated as open, and open_btn always sends the opposite
     * value.
     */
    private String state = "";
    /**
     * Delete and state change both answer with a BaseBean, so this flag, set just before each
     * request, tells onSuccess which one the reply belongs to.
     */
    private boolean isDelete = false;//是否删除
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * Supplies the layout resource to BaseActivty.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruitmentdetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("招聘详情");
        // If the intent has no "id" extra, id becomes null and is sent as null in every request
        // map.
        id = getIntent().getStringExtra("id");
        // Stays hidden until the detail reply decides whether the viewer owns the posting; the
        // branches below only choose its icon and the clickSumbit visibility.
        titleRight.setVisibility(View.GONE);
        if (Constant.IsCompany.equals("1"))
        {
            clickSumbit.setVisibility(View.GONE);
            titleRight.setImageResource(R.mipmap.more_icon);
        } else {
            clickSumbit.setVisibility(View.VISIBLE);
            titleRight.setImageResource(R.drawable.shoucang01);//关注
        }
        // onResume sends this same request again, so the detail is requested twice on first open.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        myPresenter.companyjobdetail(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are ignored: nothing is shown and the views keep their previous content.
     */
    @Override
    public void onFailed(String message) {

    }

    /**
     * Dispatches on the reply's class; because BaseBean is tested in the last else-if, a reply
     * matched by an earlier branch never reaches the delete/state branch.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(Object data) {
        if (data instanceof CompanyJobdetailBean) {
            CompanyJobdetailBean bean = (CompanyJobdetailBean) data;
            // The code is compared as the string "200"; any other code leaves every view unchanged
            // without a message.
            if (bean.getCode().equals("200")) {
                //判断是否是本人（更多菜单），求职者看到收藏
                if (bean.data.company.id.equals(Constant.UserId) || Constant.IsCompany.equals("0"))
                    titleRight.setVisibility(View.VISIBLE);
                else
                    titleRight.setVisibility(View.GONE);
                // Text fields arrive percent-encoded and are decoded here, e.g. "a%20b" shows as
                // "a b"; city, addTime and contactPhone are shown as received.
                tv_title.setText(Uri.decode(bean.getData().title));
                tv_city.setText(bean.getData().city);
                // A jobNature other than "1" or "2" leaves the label's previous text.
                if (bean.getData().jobNature.equals("1"))//工作性质   1全职    2兼职
                    tv_jobnature.setText("全职");
                else if (bean.getData().jobNature.equals("2"))
                    tv_jobnature.setText("兼职");
                recruitmentIndustryId = bean.getData().recruitmentIndustryId;//所属行业ID
                // Counts and pay get unit suffixes, e.g. count "3" shows as "3人" and monthlyPay
                // "5000" as "5000/月".
                tv_count.setText(bean.getData().count + "人");
                tv_monthlypay.setText(bean.getData().monthlyPay + "/月");
                tv_companyname.setText(Uri.decode(bean.getData().company.name));//公司名称
                tv_adress.setText(Uri.decode(bean.getData().address));
                tv_pushitime.setText(bean.getData().addTime);
                tv_contactname.setText(Uri.decode(bean.getData().contactName));
                tv_contactphone.setText(bean.getData().contactPhone);
                tv_introduce.setText(Uri.decode(bean.getData().introduce));
                yaoqiu.setText(Uri.decode(bean.getData().requirement));
                // A fresh list is built on every reply, and a new adapter wraps it below, so
                // repeated reloads do not accumulate tags.
                welfareTreatment = new ArrayList<>();
                welfareTreatment.addAll(bean.getData().welfareTreatment);
                contactPhone = bean.getData().contactPhone;
                // Only non-company accounts track collection; isCollection "0" sets type to "1",
                // so the next tap adds the posting.
                if (Constant.IsCompany.equals("0"))
                {
                    if (bean.getData().isCollection.equals("0"))//是否已收藏 0否
                    {//关注
                        type = "1";//添加
                        Glide.with(RecruitmentDetailsActivity.this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01)).into(titleRight);
                    } else {
                        type = "0";//取消
                        Glide.with(RecruitmentDetailsActivity.this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02)).into(titleRight);
                    }
                }

                // The label and icon are set from state here and flipped locally later by the
                // BaseBean branch without a reload.
                state = bean.data.state;//简历状态   1关闭   2公开
                if (state.equals("1"))//关闭简历
                {
                    zhaopinState.setText("关 闭 简 历");
                    imgIcon.setImageResource(R.mipmap.close);
                } else {
                    zhaopinState.setText("公 开 简 历");
                    imgIcon.setImageResource(R.mipmap.open);
                }

                // Captured as final so the anonymous adapter can inflate tag views.
                final LayoutInflater mInflater = LayoutInflater.from(RecruitmentDetailsActivity.this);
                TagAdapter mAdapter = new TagAdapter<String>(welfareTreatment) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated against id_flowlayout with attachToRoot false so the tag gets
                        // the flow layout's parameters while TagFlowLayout adds it itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv_majorfield, id_flowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                id_flowlayout.setAdapter(mAdapter);

                // The empty map requests the whole industry list; the request is made here so
                // recruitmentIndustryId is already set when the TypeBean reply arrives.
                Map<String, Object> map = new HashMap<>();

                myPresenter.recruitmentindustrylist(map);
            }

        } else if (data instanceof CompanyJobcollectionBean) {
            CompanyJobcollectionBean bean = (CompanyJobcollectionBean) data;
            if (bean.getCode().equals("200")) {
                // type still holds the value just sent; for example "1" (add) succeeded, so the
                // filled icon is shown and type becomes "0" for the next tap.
                if (type.equals("1"))//刚刚收藏了
                {//已收藏
                    Glide.with(RecruitmentDetailsActivity.this).load(ContextCompat.getDrawable(this, R.drawable.shoucang02)).into(titleRight);
                    type = "0";
                } else {
                    Glide.with(RecruitmentDetailsActivity.this).load(ContextCompat.getDrawable(this, R.drawable.shoucang01)).into(titleRight);
                    type = "1";
                }
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (data instanceof CompanyJobapplyBean)//个人申请岗位
        {
            CompanyJobapplyBean bean = (CompanyJobapplyBean) data;
            if (bean.getCode().equals("200")) {
                // A result other than "1" is shown as a prompt to create a resume first.
                if (bean.getData().result.equals("1"))
                    ToolUtil.showTip(bean.getMessage());
                else
                    ToolUtil.showTip("当前暂无简历，请新建");
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (data instanceof TypeBean) {
            TypeBean bean = (TypeBean) data;
            if (bean.getCode().equals("200")) {
                // Every entry is checked and the last match wins; an empty recruitmentIndustryId
                // leaves hangye unchanged. Entry ids are decoded before comparing, while the saved
                // id is compared as received.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (!TextUtils.isEmpty(recruitmentIndustryId)) {
                        if (recruitmentIndustryId.equals(Uri.decode(bean.getData().get(i).getId()))) {
                            hangye.setText(Uri.decode(bean.getData().get(i).getName()));
                        }
                    }
                }
            }

        } else if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            // The server message is toasted before the code check, so failures show it too.
            ToastUtils.showLong(bean.getMessage());
            if (bean.getCode().equals("200")) {
                // After a delete the screen closes with RESULT_OK so the caller that started it
                // for a result can react.
                if (isDelete) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    //刷新数据
                    if (state.equals("1")) {
                        state = "2";//公开
                        zhaopinState.setText("公 开 简 历");
                        imgIcon.setImageResource(R.mipmap.open);
                    } else {
                        state = "1";
                        zhaopinState.setText("关 闭 简 历");
                        imgIcon.setImageResource(R.mipmap.close);
                    }
                    moreL.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * One handler for all six bound clicks; the binding class routes each click here.
     */
    @OnClick({R.id.click_tel, R.id.delete_btn, R.id.open_btn, R.id.edit_btn, R.id.tv_jobapply, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the editor with type "1" and this posting's id; onResume reloads the detail
            // when the screen returns.
            case R.id.edit_btn:
                Intent intent = new Intent(this, EditJobActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", id);
                startActivity(intent);
                moreL.setVisibility(View.GONE);
                break;

            case R.id.open_btn:
                // Cleared before the request so the BaseBean reply is treated as a state change.
                isDelete = false;
                Map<String, Object> map2 = new HashMap<>();
                // Sends the opposite of the current state; state itself changes only when the
                // success reply arrives.
                if (state.equals("1"))//关闭简历
                {//将简历公开
                    map2.put("state", "2");//2公开   1关闭
                } else
                    map2.put("state", "1");
                map2.put("recruitmentId", id);
                map2.put("uid", Constant.UserId);
                myPresenter.changerecruitmentstate(map2);
                break;
            case R.id.delete_btn:
                // Set before the request so the BaseBean reply closes the screen.
                isDelete = true;
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("uid", Constant.UserId);
                myPresenter.deleterecruitment(map);
                moreL.setVisibility(View.GONE);
                break;

            case R.id.click_tel:
                // An empty UserId means no one is logged in, so the login screen opens instead of
                // the dialog.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    ContactTelDialog dialog = new ContactTelDialog(this, R.style.CustomDialog);
                    dialog.setContent(contactPhone);
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {

                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            // The call happens only after the user confirms in the dialog and
                            // CALL_PHONE is granted.
                            if (ContextCompat.checkSelfPermission(RecruitmentDetailsActivity.this,
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // When the system says a rationale should be shown, the
                                // app-settings page opens instead of asking again; otherwise the
                                // system prompt's answer comes back in onRequestPermissionsResult.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(RecruitmentDetailsActivity.this,
                                        Manifest.permission.CALL_PHONE)) {
                                    ToolUtil.showTip("请授权！");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } else {
                                    ActivityCompat.requestPermissions(RecruitmentDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            } else
                                CallPhonUtil.CallPhone(RecruitmentDetailsActivity.this, contactPhone);
                        }
                    });
                    dialog.show();
                }
                break;

            case R.id.tv_jobapply://个人申请岗位
                if (Constant.UserId.equals(""))
                    OpenUtil.openActivity(RecruitmentDetailsActivity.this, LoginActivity.class);
                else {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("id", id);
                    map1.put("uid", Constant.UserId);
                    myPresenter.companyjobapply(map1);
                }
                break;
            // Company accounts toggle the more menu; others send the collect or uncollect request
            // named by type.
            case R.id.titleRight:
                if (Constant.UserId.equals(""))
                    OpenUtil.openActivity(RecruitmentDetailsActivity.this, LoginActivity.class);
                else {
                    if (Constant.IsCompany.equals("1"))//显示更多菜单
                    {
                        if (moreL.getVisibility() == View.VISIBLE)
                            moreL.setVisibility(View.GONE);
                        else
                            moreL.setVisibility(View.VISIBLE);
                    } else
                    {
                        Map<String, Object> smap = new HashMap<>();
                        smap.put("id", id);
                        smap.put("uid", Constant.UserId);
                        smap.put("type", type);
                        myPresenter.companyjobcollection(smap);
                    }
                }


                break;
        }
    }

    /**
     * Only the call-permission code is handled; empty grantResults, as from a cancelled prompt,
     * counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhonUtil.CallPhone(RecruitmentDetailsActivity.this, contactPhone);
                } else {
                    Toast.makeText(RecruitmentDetailsActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The detail reloads on every resume, including the first start and returns from the editor or
     * the settings page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", id);
        map1.put("uid", Constant.UserId);
        myPresenter.companyjobdetail(map1);
        // Analytics session tracking, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
