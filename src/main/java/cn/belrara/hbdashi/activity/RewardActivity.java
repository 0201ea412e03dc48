/*
 * Collects a reward amount and pays it through either Alipay or WeChat Pay, then asks the server
 * whether the payment went through. Pressing pay sends id, amount and user id to the presenter,
 * which returns a signature for the chosen channel. Alipay runs its payment on a worker thread and
 * posts the result to mHandler. WeChat's request is passed to its app, and the activity learns the
 * outcome through the shared Constant.resultcode, which onResume checks. Every path ends in
 * paycheck, and only a server payState of "1" closes the screen with RESULT_OK.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.alipay.PayResult;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.AlipaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.PaycheckBean;
import cn.belrara.hbdashi.myretrofit.bean.WechatpaySignatureBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RewardActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.et_paymoeny)
    EditText et_paymoeny;

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * 1 selects Alipay and 2 selects WeChat. Alipay is the default until the WeChat row is tapped.
     */
    private int type = 1;
    private String id = "";
    private String payMoeny = "";
    private String money = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("支付酬劳");
        id = getIntent().getStringExtra("id");
        payMoeny = getIntent().getStringExtra("payMoeny");
        // A preset amount other than empty or "0" is shown and the field is made non-focusable, so
        // the user cannot change it.
        if (!TextUtils.isEmpty(payMoeny) && !payMoeny.equals("0")) {
            et_paymoeny.setText(payMoeny);
            et_paymoeny.setFocusable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(RewardActivity.this);
        // Constant.resultcode is shared across screens, and 1 means nothing is pending. A value of
        // 0, -1 or -2 each triggers one server check and is reset to 1, so the next onResume does
        // not check again.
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

    @OnClick({R.id.click_alipay, R.id.click_pay, R.id.click_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_alipay:
                type = 1;
                // The two icons are always swapped together, so only the chosen channel shows as
                // selected.
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.xuanzhong)).into(iv_alipay);
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.weixianzhong)).into(iv_wechat);
                break;
            case R.id.click_wechat:
                type = 2;
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.weixianzhong)).into(iv_alipay);
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.xuanzhong)).into(iv_wechat);
                break;
            case R.id.click_pay:
                money = et_paymoeny.getText().toString();
                // The checks compare text, so the exact string "0" is rejected and any other
                // non-empty text is sent to the server as typed.
                if (money.equals("") || money.equals(null)) {
                    ToolUtil.showTip("请输入悬赏金额");
                    return;
                }
                if (money.equals("0")) {
                    ToolUtil.showTip("悬赏金额必须大于0");
                    return;
                }
                // Both channels send the same three parameters; type only chooses which signature
                // request is made.
                if (type == 1) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("id", id);
                    param.put("payMoney", money);
                    param.put("uid", Constant.UserId);
                    myPresenter.alipaysignature(param);
                } else if (type == 2) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("id", id);
                    param.put("payMoney", money);
                    param.put("uid", Constant.UserId);
                    myPresenter.wechatpaysignature(param);
                }
                break;
        }
    }

    /**
     * Asks the server for the payment state of this id. The reply is handled by the PaycheckBean
     * branch of onSuccess.
     */
    public void paycheck() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("uid", Constant.UserId);
        myPresenter.paycheck(param);
    }

    @Override
    public void onSuccess(Object model) {
        if (model instanceof AlipaySignatureBean) {
            final AlipaySignatureBean alipaySignatureBean = (AlipaySignatureBean) model;
            if (alipaySignatureBean.getCode().equals("200")) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RewardActivity.this);
                        // The second argument of payV2 asks the SDK to show its loading UI. The
                        // call returns only when the payment flow ends.
                        Map<String, String> result = alipay.payV2(alipaySignatureBean.getData(), true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result map is passed to mHandler so it is handled on the thread that
                        // created the handler.
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToolUtil.showTip(alipaySignatureBean.getMessage());
            }
        } else if (model instanceof PaycheckBean) {
            PaycheckBean paycheckBean = (PaycheckBean) model;
            if (paycheckBean.getCode().equals("200")) {
                // payState "0" shows pending, "1" sets RESULT_OK (-1) and closes the screen, and
                // "2" shows cancelled. Any other state or code shows nothing.
                if (paycheckBean.getData().payState.equals("0")) {
                    ToolUtil.showTip("待支付");
                } else if (paycheckBean.getData().payState.equals("1")) {
                    ToolUtil.showTip("支付成功");
                    setResult(-1);
                    finish();
                } else if (paycheckBean.getData().payState.equals("2")) {
                    ToolUtil.showTip("取消支付");
                }
            }
        } else if (model instanceof WechatpaySignatureBean) {
            WechatpaySignatureBean wechatpaySignatureBean = (WechatpaySignatureBean) model;
            if (wechatpaySignatureBean.getCode().equals("200")) {
                // The app id comes from the server reply and is also stored in Constant.APP_ID,
                // where other classes can read it.
                api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp(wechatpaySignatureBean.getData().appId);
                Constant.APP_ID = wechatpaySignatureBean.getData().appId;
                SortedMap<String, String> packageParams = new TreeMap<String, String>();
                packageParams.put("appid", wechatpaySignatureBean.getData().appId);
                packageParams.put("partnerid", Uri.decode(wechatpaySignatureBean.getData().partnerId));
                packageParams.put("prepayid", Uri.decode(wechatpaySignatureBean.getData().prepayId));
                packageParams.put("package", Uri.decode(wechatpaySignatureBean.getData().packageValue));
                packageParams.put("noncestr", Uri.decode(wechatpaySignatureBean.getData().nonceStr));
                packageParams.put("timestamp", Uri.decode(wechatpaySignatureBean.getData().timeStamp));
                packageParams.put("osign", Uri.decode(wechatpaySignatureBean.getData().sign));
                // Every field except appId is URL-decoded with Uri.decode before it is placed in
                // the request.
                PayReq req = new PayReq();
                req.appId = wechatpaySignatureBean.getData().appId;
                req.partnerId = Uri.decode(wechatpaySignatureBean.getData().partnerId);
                req.prepayId = Uri.decode(wechatpaySignatureBean.getData().prepayId);
                req.packageValue = Uri.decode(wechatpaySignatureBean.getData().packageValue);
                req.nonceStr = Uri.decode(wechatpaySignatureBean.getData().nonceStr);
                req.timeStamp = Uri.decode(wechatpaySignatureBean.getData().timeStamp);
                req.sign = Uri.decode(wechatpaySignatureBean.getData().sign);
                // Nothing waits for a reply here; a later paycheck happens only when onResume
                // finds a non-1 Constant.resultcode.
                api.sendReq(req);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(RewardActivity.this);
    }

    /**
     * Tags the Alipay result message so handleMessage can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paycheck();
                    } else {
                        // 支付状态以服务端查询结果为准
                        paycheck();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Stays null until a WeChat signature reply is handled.
     */
    private IWXAPI api;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {

    }
}
