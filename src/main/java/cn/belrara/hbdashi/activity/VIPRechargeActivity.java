/*
 * Lets the user buy or renew a personal or company VIP plan and then checks the order with the
 * server. onCreate picks the plan kind from the shared Constant flags and asks the presenter for
 * the plan list. Every server reply comes back through onSuccess, which branches on the reply's
 * bean class. Tapping a grid item stores Vid and money, the payment rows set type, and the pay
 * button asks for an Alipay or WeChat signature. Both payment paths store buyVIPOrderID and end in
 * paycheck; for WeChat, paycheck is reached here only through onResume, when Constant.resultcode
 * holds 0, -1 or -2.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.VipmealListAdapter;
import cn.belrara.hbdashi.alipay.PayResult;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.PaycheckBean;
import cn.belrara.hbdashi.myretrofit.bean.VipAlipaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.VipWechatpaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.VipmeallistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.RuleDialog;
import cn.belrara.hbdashi.util.AppManager;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's BaseView, so every network result for this screen arrives through
 * onSuccess or onFailed on this activity.
 */
public class VIPRechargeActivity extends BaseActivty implements BaseView {


    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.click_alipay)
    LinearLayout click_alipay;
    @BindView(R.id.click_wechat)
    LinearLayout click_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.set_meal)
    TextView set_meal;
    @BindView(R.id.vipEndDate)
    TextView vipEndDate;
    /**
     * Built with this activity as its view, so each request it sends reports back into onSuccess.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private List<Fragment> list;
    private RuleDialog ruleDialog;
    private GridView gv1;
    /**
     * Plans from the last successful list reply; grid positions index straight into it.
     */
    private List<VipmeallistBean.Data> data;
    private VipmealListAdapter vipmealListAdapter;
    /**
     * Vid and money hold the chosen plan; money stays empty until a grid item is tapped, and the
     * pay button refuses to proceed while it is empty.
     */
    private String Vid = "";
    /**
     * 1 selects Alipay and 2 WeChat; it starts at 1, so the pay button uses Alipay until the
     * WeChat row is tapped.
     */
    private int type = 1;
    private String money = "";
    /**
     * Type sent to the plan list request: "1" when Constant.IsCompany is "0", "2" when it is "1";
     * it stays null for any other IsCompany value.
     */
    private String isCompany;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_viprecharge;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be set up by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("说明");
        gv1 = findViewById(R.id.gv1);
        // The title ends in a first-purchase word or a renewal word depending on whether the
        // matching VIP flag is "0".
        if (Constant.IsCompany.equals("0")) {
            isCompany = "1";
            set_meal.setText("个人VIP套餐");
            if (Constant.isVIP.equals("0")) {
                vipEndDate.setText("您尚未开通个人VIP会员");
                titleContent.setText(set_meal.getText().toString() + "充值");
            } else {
                titleContent.setText(set_meal.getText().toString() + "续费");
                // The renewal branch reads vipEndDate from the launching intent, so callers must
                // pass extras when the user is already a VIP or getExtras() returns null here.
                vipEndDate.setText("当前套餐有效期至" + getIntent().getExtras().getString("vipEndDate"));
            }
        } else if (Constant.IsCompany.equals("1")) {
            isCompany = "2";
            set_meal.setText("企业VIP套餐");
            if (Constant.IsEnterpriseVIP.equals("0")) {
                vipEndDate.setText("您尚未开通企业VIP会员");
                titleContent.setText(set_meal.getText().toString() + "充值");
            } else {
                titleContent.setText(set_meal.getText().toString() + "续费");
                vipEndDate.setText("当前套餐有效期至" + getIntent().getExtras().getString("vipEndDate"));
            }
        }
        // The reply arrives in onSuccess as a VipmeallistBean, which fills the grid and creates
        // ruleDialog.
        Map<String, Object> map = new HashMap<>();
        map.put("type", isCompany);
        myPresenter.vipmeallist(map);
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 1 means nothing is pending; 0, -1 and -2 each trigger one order check and are reset to 1
        // so the next resume does not check again. Any other value is left untouched.
        if (Constant.resultcode != 1) {
            if (Constant.resultcode == 0) {
                paycheck();
                Constant.resultcode = 1;
            } else if (Constant.resultcode == -1) {
                paycheck();
                Constant.resultcode = 1;
            } else if (Constant.resultcode == -2) {
                paycheck();
                Constant.resultcode = 1;
            }

        }
    }

    /**
     * tv_daytime is the pay button; it has no field of its own and is wired only for this click.
     */
    @OnClick({R.id.titleRight, R.id.click_alipay, R.id.click_wechat, R.id.tv_daytime, R.id.titleLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_alipay:
                // Swapping the two check icons keeps exactly one payment row shown as selected.
                type = 1;
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.xuanzhong)).into(iv_alipay);
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.weixianzhong)).into(iv_wechat);
                break;
            case R.id.click_wechat:
                type = 2;
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.weixianzhong)).into(iv_alipay);
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.xuanzhong)).into(iv_wechat);
                break;
            case R.id.titleLeft:
                finish();
                break;
            case R.id.titleRight:

                // ruleDialog exists only after the plan list has loaded, so a tap before then does
                // nothing, and a tap while it is already open is ignored.
                if (ruleDialog == null)
                    return;
                if (ruleDialog.isShowing())
                    return;
                ruleDialog.show();
                break;
            case R.id.tv_daytime:
                if (money.equals("") || money.equals(null)) {
                    ToolUtil.showTip("请选择套餐");
                    return;
                } else {
                    if (type == 1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", Vid);
                        map.put("payMoney", money);
                        map.put("uid", Constant.UserId);
                        // The signature reply comes back into onSuccess as a
                        // VipAlipaySignatureBean.
                        myPresenter.vipalipaypaysignature(map);
                    } else if (type == 2) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", Vid);
                        map.put("payMoney", money);
                        map.put("uid", Constant.UserId);
                        // The signature reply comes back into onSuccess as a
                        // VipWechatpaySignatureBean.
                        myPresenter.vipwechatpaysignature(map);
                    }
                }
                break;
        }
    }

    /**
     * buyVIPOrderID is empty until a signature reply sets it, so a check sent before any payment
     * carries an empty order id.
     */
    public void paycheck() {
        Map<String, Object> map = new HashMap<>();
        map.put("buyVIPOrderID", buyVIPOrderID);
        map.put("uid", Constant.UserId);
        myPresenter.vippaycheck(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are ignored: a failed request shows no message and leaves the screen as it was.
     */
    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onSuccess(Object model) {
        // Each branch handles the reply to one of the four presenter requests.
        if (model instanceof VipmeallistBean) {
            VipmeallistBean vipmeallistBean = (VipmeallistBean) model;
            if (vipmeallistBean.getCode().equals("200")) {
                // Each reply builds a new list, adapter and listener, so a repeated reply drops
                // the old selection.
                data = new ArrayList<>();
                data.addAll(vipmeallistBean.getData());
                vipmealListAdapter = new VipmealListAdapter(data, this);
                gv1.setAdapter(vipmealListAdapter);
                gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        // For example, tapping the third cell stores data.get(2)'s id and money
                        // and marks index 2 as selected in the adapter.
                        Vid = data.get(position).id;
                        money = data.get(position).money;
                        vipmealListAdapter.setSelectIndex(position);
                        vipmealListAdapter.notifyDataSetChanged();
                    }
                });
                // The dialog's title and page depend on the plan kind; it is built only here,
                // after a successful list reply.
                if (Constant.IsCompany.equals("0")) {
                    ruleDialog = new RuleDialog(this, "个人会员介绍", Constant.Base_Url + "vipexplain.aspx");
                } else {
                    ruleDialog = new RuleDialog(this, "企业会员介绍", Constant.Base_Url + "vipexplain.aspx");
                }
            } else {
                ToolUtil.showTip(vipmeallistBean.getMessage());
            }
        } else if (model instanceof VipAlipaySignatureBean) {
            VipAlipaySignatureBean vipAlipaySignatureBean = (VipAlipaySignatureBean) model;
            // The order id is stored before the code check whenever the reply carries data, so
            // paycheck can use it whichever way the payment turns out.
            if (vipAlipaySignatureBean.getData() != null) {
                buyVIPOrderID = vipAlipaySignatureBean.getData().buyVIPOrderID;
            }
            if (vipAlipaySignatureBean.getCode().equals("200")) {
                // Handler() binds to the looper of the thread running onSuccess, so the payment
                // result posted from the worker thread is handled on that thread.
                Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case SDK_PAY_FLAG: {
                                @SuppressWarnings("unchecked")
                                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                                /**
                                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                                 */
                                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    paycheck();

                                } else {
                                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                    paycheck();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    ;
                };
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the payment UI returns its result map, so it runs on
                        // a separate thread and hands the map to mHandler under SDK_PAY_FLAG.
                        PayTask alipay = new PayTask(VIPRechargeActivity.this);
                        Map<String, String> result = alipay.payV2(vipAlipaySignatureBean.getData().payInfo, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToolUtil.showTip(vipAlipaySignatureBean.getMessage());
            }
        } else if (model instanceof PaycheckBean) {
            PaycheckBean paycheckBean = (PaycheckBean) model;
            if (paycheckBean.getCode().equals("200")) {
                // Each of payState "0", "1" and "2" closes the screen with its own toast; only "1"
                // sets RESULT_OK, closes every activity held by AppManager and stores the VIP flag
                // in both Constant and shared preferences. Other states, and non-200 codes, do
                // nothing.
                if (paycheckBean.getData().payState.equals("0")) {
                    ToastUtils.showLong("待支付");
                    finish();
                } else if (paycheckBean.getData().payState.equals("1")) {
                    setResult(RESULT_OK);
                    finish();
                    AppManager.getInstance().finishAllActivity();
                    ToastUtils.showLong("支付成功");
                    // Chooses the flag with the same Constant.IsCompany test that onCreate used to
                    // pick the plan list.
                    if (Constant.IsCompany.equals("0")) {
                        Constant.isVIP = "1";
                        SharedPreferencesUtility.setIsVIP(this, Constant.isVIP);
                    } else {
                        Constant.IsEnterpriseVIP = "1";
                        SharedPreferencesUtility.setIsEnterpriseVIP(this, Constant.IsEnterpriseVIP);
                    }
                    finish();
                } else if (paycheckBean.getData().payState.equals("2")) {
                    ToastUtils.showLong("取消支付");
                    finish();
                }
            }
        } else if (model instanceof VipWechatpaySignatureBean) {
            VipWechatpaySignatureBean vipWechatpaySignatureBean = (VipWechatpaySignatureBean) model;
            // A non-200 reply is dropped without a message, unlike the Alipay branch.
            if (vipWechatpaySignatureBean.getCode().equals("200")) {
                // The appId from the reply registers the API and is also copied into the static
                // Constant.APP_ID, where code outside this activity can read it.
                api = WXAPIFactory.createWXAPI(VIPRechargeActivity.this, null);
                api.registerApp(vipWechatpaySignatureBean.getData().appId);
                buyVIPOrderID = vipWechatpaySignatureBean.getData().buyVIPOrderID;
                Constant.APP_ID=vipWechatpaySignatureBean.getData().appId;
                // Each PayReq field is copied one to one from the reply; sendReq hands the request
                // to WeChat, and the payment result is not delivered to this method.
                PayReq request = new PayReq();
                request.appId = vipWechatpaySignatureBean.getData().appId;
                request.partnerId = vipWechatpaySignatureBean.getData().partnerId;
                request.prepayId = vipWechatpaySignatureBean.getData().prepayId;
                request.packageValue = vipWechatpaySignatureBean.getData().packageValue;
                request.nonceStr = vipWechatpaySignatureBean.getData().nonceStr;
                request.timeStamp = vipWechatpaySignatureBean.getData().timeStamp;
                request.sign = vipWechatpaySignatureBean.getData().sign;
                api.sendReq(request);

            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call, so the analytics agent sees each visit start
        // and end.
        MobclickAgent.onPause(this);
    }

    /**
     * Message code that marks the Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * Order id from the latest signature reply; paycheck sends it to the server.
     */
    private String buyVIPOrderID = "";
}
