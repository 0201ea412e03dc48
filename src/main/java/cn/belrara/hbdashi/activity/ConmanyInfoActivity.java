/*
 * Shows a company's detail screen: a header with logo, name, membership level and follow button
 * above an eight-page pager, plus WeChat sharing and a dialog for calling the company. onCreate
 * asks MyPresenter for the company detail. onSuccess fills the header from the reply, stores the
 * contact phone in Constant and records the next follow action in type. The follow button sends
 * that action, and a successful reply triggers a fresh detail request that redraws the header.
 * onNewIntent passes incoming intents to the WeChat API, which calls back onReq or onResp.
 */
package cn.belrara.hbdashi.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BasePagerActivity1;
import cn.belrara.hbdashi.dialog.ContactTelDialog;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment1;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment2;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment3;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment4;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment5;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment6;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment7;
import cn.belrara.hbdashi.fragment.companyinfo.CompanyInfoFragment8;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyDetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.CompanyInfoSelPopwindow;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;
import cn.belrara.hbdashi.util.CallPhonUtil;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司详情
 */

public class ConmanyInfoActivity extends BasePagerActivity1 implements BaseView, IWXAPIEventHandler {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so the two uses must
     * stay equal.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.share_l)
    RelativeLayout shareL;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Built with this activity as its BaseView, so its results arrive in onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private CompanyInfoSelPopwindow companyInfoSelPopwindow;
    /**
     * id comes from the launching intent. type is the follow action the follow button sends: it
     * stays "-1" until a detail reply arrives, then becomes "1" when the company is not followed
     * and "0" when it is.
     */
    private String id = "", type = "-1";
    /**
     * Filled by initFragmentList and handed to the adapter in getPagerAdapter; it is null if the
     * adapter is built before initFragmentList runs.
     */
    private List<Fragment> list;
    private IWXAPI api;
    private WXShare wxShare;
    /**
     * Contact phone of the company shown on this screen, set by onSuccess from the detail reply.
     */
    private String companyPhone = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    viewPager.setCurrentItem(0);
                    break;
                case 102:
                    viewPager.setCurrentItem(1);
                    break;
                case 103:
                    viewPager.setCurrentItem(2);
                    break;
                case 104:
                    viewPager.setCurrentItem(3);
                    break;
                case 105:
                    viewPager.setCurrentItem(4);
                    break;
                case 106:
                    viewPager.setCurrentItem(5);
                    break;
                case 107:
                    viewPager.setCurrentItem(6);
                    break;
                case 108:
                    viewPager.setCurrentItem(7);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup receives mHandler, so it can change pages by posting the codes handled above.
        companyInfoSelPopwindow = new CompanyInfoSelPopwindow(this, mHandler);
        // If the launching intent has no "id" extra, this is null, and the null is stored in
        // Constant and sent in the request.
        id = getIntent().getStringExtra("id");
        // Kept in the static Constant field, where any other code can read it.
        Constant.CompanyId = id;
        // The loading view stays visible until onSuccess or onFailed hides it.
        loadIcon.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", Constant.UserId);
        // The reply arrives asynchronously in onSuccess as a CompanyDetailBean.
        myPresenter.companydetail(params);

        // onStart calls wxShare.register, and onCreate always runs before onStart, so wxShare is
        // set by then.
        setShare();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, so the compact title is
                // hidden; any collapse shows it.
                if (verticalOffset == 0) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected String getContent() {
        return "";
    }

    /**
     * Every outcome shows a tip and then hides the share panel, so the panel never stays open
     * after a share attempt reports back.
     */
    private void setShare() {
        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToolUtil.showTip("分享成功");
                shareL.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                ToolUtil.showTip("分享取消");
                shareL.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String errMsg) {
                ToolUtil.showTip("分享失败");
                shareL.setVisibility(View.GONE);
            }
        });
        // onNewIntent uses api to dispatch incoming WeChat intents back to this activity.
        api = new WXShare(this).getApi();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_companyinfo;
    }

    /**
     * The listed ids choose which views route here. The switch below dispatches on the clicked
     * view's id, so a listed id with no case does nothing.
     */
    @OnClick({2131231663, 2131230906, 2131230930, 2131231532, 2131230916, 2131231462, 2131231124, 2131231584,
            2131231643, 2131231642, 2131231504})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the share panel itself or its cancel button closes the panel.
            case R.id.share_l:
            case R.id.tv_cancel:
                shareL.setVisibility(View.GONE);
                break;
            case R.id.zixun:
                // Jumps to position 5, titled 联系方式 in getPagerAdapter.
                viewPager.setCurrentItem(5);
                break;
            case R.id.weichat_friend:
                // Shares Constant.SHARE_Url with the company name currently on screen as its
                // title. The two share cases differ only in the first argument to shareUrl.
                wxShare.shareUrl(0, this, Constant.SHARE_Url, tv_companyname.getText().toString(), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.weichat_circled:
                wxShare.shareUrl(1, this, Constant.SHARE_Url, tv_companyname.getText().toString(), "");
                shareL.setVisibility(View.GONE);
                break;
            case R.id.tv_share:
                // The share button toggles the panel between shown and hidden.
                if (shareL.getVisibility() == View.VISIBLE) {
                    shareL.setVisibility(View.GONE);
                } else {
                    shareL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                // With an empty Constant.UserId, the login screen opens instead of a follow
                // request being sent.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                } else {
                    loadIcon.setVisibility(View.VISIBLE);
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", id);
                    params.put("uid", Constant.UserId);
                    // Carries type as onSuccess last set it. For example, after a reply with
                    // isFollow "0", type is "1", so this request sends "1". Before any reply it
                    // sends "-1".
                    params.put("type", type);
                    myPresenter.companyattention(params);
                }
                break;
            case R.id.click_tel:
                ContactTelDialog contactTelDialog = new ContactTelDialog(this, R.style.CustomDialog);
                // companyPhone is set by onSuccess from this screen's detail reply.
                contactTelDialog.setContent(companyPhone);
                contactTelDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });
                contactTelDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        // The call is placed at once only if CALL_PHONE is already granted. If the
                        // system says a rationale should be shown, the app settings page opens
                        // instead of asking again. Otherwise the permission is requested, and the
                        // call is made later in onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(ConmanyInfoActivity.this, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ConmanyInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                                ToolUtil.showTip("请授权！");
                                Intent sIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                sIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(sIntent);
                            } else {
                                ActivityCompat.requestPermissions(ConmanyInfoActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);

                            }
                        } else {
                            //Já tem permissão para fazer a ligação
                            CallPhonUtil.CallPhone(ConmanyInfoActivity.this, companyPhone);
                        }
                    }
                });
                contactTelDialog.show();
                break;
            case R.id.click_productcategories:
                OpenUtil.openActivity(this, ProductCategoriesActivity.class);
                break;
            case R.id.titleLeft:
                finish();
                break;
            case R.id.click_zhankai:
                // Toggles the popup, anchored below the click_tab view.
                if (companyInfoSelPopwindow != null) {
                    if (!companyInfoSelPopwindow.isShowing()) {
                        companyInfoSelPopwindow.showAsDropDown(findViewById(R.id.click_tab));
                    } else {
                        companyInfoSelPopwindow.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call-phone request is handled here. grantResults can be empty when a request is
        // interrupted, so the length is checked before reading it.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPhonUtil.CallPhone(ConmanyInfoActivity.this, companyPhone);
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void initFragmentList() {
        // The order here fixes page positions. mHandler's codes, the zixun jump and the titles in
        // getPagerAdapter all index into this list, so reordering it means updating all three.
        list = new ArrayList<>();
        //公司介绍
        list.add(new CompanyInfoFragment1());
        //资质证书
        list.add(new CompanyInfoFragment2());
        //招聘信息
        list.add(new CompanyInfoFragment3());
        //商务合作
        list.add(new CompanyInfoFragment4());
        //服务案例
        list.add(new CompanyInfoFragment5());
        //联系方式
        list.add(new CompanyInfoFragment6());
        //企业动态
        list.add(new CompanyInfoFragment7());
        //产品展示
        list.add(new CompanyInfoFragment8());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Positions 0 through 6 map to fixed titles; position 7 and any larger position
                // fall to the default.
                switch (position) {
                    case 0:
                        return "公司介绍";
                    case 1:
                        return "资质证书";
                    case 2:
                        return "招聘信息";
                    case 3:
                        return "商务合作";
                    case 4:
                        return "服务案例";
                    case 5:
                        return "联系方式";
                    case 6:
                        return "企业动态";
                    default:
                        return "产品展示";
                }
            }
        };
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Detail replies are tested first, so any CompanyDetailBean takes this branch even if it
        // is also a BaseBean.
        if (o instanceof CompanyDetailBean) {
            CompanyDetailBean companyDetailBean = (CompanyDetailBean) o;
            // On a code other than "200" the header keeps its old content, but the loading view is
            // still hidden below.
            if (companyDetailBean.getCode().equals("200")) {
                Glide.with(this).load(companyDetailBean.getData().logo).into(iv_logo);
                // Example: isFollow "0" with followCount 12 shows "+关注12" on the blue shape and
                // sets type to "1". Any other isFollow value counts as followed and sets type to
                // "0".
                if (companyDetailBean.getData().isFollow.equals("0")) {
                    type = "1";
                    tv_follow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rect_blue1));
                    tv_follow.setText("+关注" + companyDetailBean.getData().followCount);
                } else {
                    type = "0";
                    tv_follow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rect_grey1));
                    tv_follow.setText("已关注" + companyDetailBean.getData().followCount);
                }

                // Levels "1", "2" and "3" each set a label and a badge image. Any other level
                // hides the badge but leaves tv_level's text unchanged.
                if (companyDetailBean.getData().level.equals("1")) {
                    tv_level.setText("金牌会员");
                    iv_level.setVisibility(View.VISIBLE);
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.jinpai)).into(iv_level);
                } else if (companyDetailBean.getData().level.equals("2")) {
                    tv_level.setText("银牌会员");
                    iv_level.setVisibility(View.VISIBLE);
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.yinpai)).into(iv_level);
                } else if (companyDetailBean.getData().level.equals("3")) {
                    tv_level.setText("铜牌会员");
                    iv_level.setVisibility(View.VISIBLE);
                    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.tongpai)).into(iv_level);
                } else {
                    iv_level.setVisibility(View.GONE);
                }
                // The name is percent-decoded with Uri.decode before it fills both the header and
                // the collapsed title.
                tv_companyname.setText(Uri.decode(companyDetailBean.getData().name));
                titleContent.setText(Uri.decode(companyDetailBean.getData().name));
                // The contact dialog and onRequestPermissionsResult dial companyPhone.
                companyPhone = companyDetailBean.getData().contactPhone;
                Constant.Company_Phone = companyPhone;
            }
            loadIcon.setVisibility(View.GONE);
        } else if (o instanceof BaseBean) {
            loadIcon.setVisibility(View.GONE);
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode().equals("200")) {
                ToolUtil.showTip(baseBean.getMessage());
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("uid", Constant.UserId);
                myPresenter.companydetail(params);
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }

        }
    }

    @Override
    public void onFailed(String error) {
        // Only hides the loading view; no message is shown for the failure.
        loadIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onStart.
        wxShare.unregister();
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShare.register();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // handleIntent dispatches a WeChat callback intent to onReq or onResp. When it returns
        // false, the activity finishes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Rebroadcasts the result wrapped in WXShare.Response under the action
        // "action_wx_share_response", then closes this screen.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WXShare.Response(baseResp));
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's onResume and onPause calls must stay paired so the page session is recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
