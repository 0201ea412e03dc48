/*
 * Lets the user pay for a courseware or technical-data item with Alipay or WeChat, then asks the
 * server whether the order was paid. The intent supplies the amount, the item id and ComeFrom,
 * which picks the courseware or technical-data endpoint for every request. Tapping pay asks for a
 * signed order for the chosen method. onSuccess then either runs the Alipay SDK on a worker thread
 * or hands a PayReq to the WeChat SDK, and both paths store buyOrderID. The check reply also lands
 * in onSuccess, where a paid state sets the result and closes the screen.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.alipay.PayResult;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.PaycheckBean;
import cn.belrara.hbdashi.myretrofit.bean.VipAlipaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.WechatpayBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivty implements BaseView {


    @BindView(R.id.titleContent)
    TextView titleContent;

    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    /**
     * Changed only by the two method rows; the pay button reads it to pick the signature request.
     */
    private int type = 1;// 1支付宝  2微信

    private MyPresenter myPresenter = new MyPresenter(this);
    private IWXAPI api;

    /**
     * Order id from the latest signature reply. It stays empty until one arrives, so a check sent
     * before that carries an empty id.
     */
    private String buyOrderID = "";
    /**
     * Must equal "课件" or "技术资料" for any request to be sent; any other value makes the pay and
     * check paths send nothing.
     */
    private String ComeFrom;
    private String money;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        titleContent.setText("支付");

        // These extras are read once here, while the item id is read from the intent again on each
        // pay tap.
        ComeFrom = getIntent().getStringExtra("ComeFrom");
        money = getIntent().getStringExtra("money");

        payMoney.setText(money);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.titleLeft, R.id.click_alipay, R.id.click_wechat, R.id.to_pay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.click_alipay:
                type = 1;
                // The chosen row gets the xuanzhong image and the other row weixianzhong, so
                // exactly one row looks selected.
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.xuanzhong)).into(ivAlipay);
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.weixianzhong)).into(ivWechat);
                break;
            case R.id.click_wechat:
                type = 2;
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.weixianzhong)).into(ivAlipay);
                Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.xuanzhong)).into(ivWechat);
                break;
            case R.id.to_pay:

                // Only money is checked here; the item id goes to the server as whatever the
                // intent holds.
                if (money == null || money.equals("")) {
                    ToolUtil.showTip("支付金额不能为空");
                    return;
                }

                // Both branches build the same id and uid parameters and differ only in which
                // signature endpoint they call.
                if (type == 1) {
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", getIntent().getStringExtra("id"));
                    p.put("uid", Constant.UserId); //用户ID
                    if (ComeFrom.equals("课件")) {
                        myPresenter.coursewarealipaysignature(p); //支付宝支付获取订单信息/产品课件
                    } else if (ComeFrom.equals("技术资料")) {
                        myPresenter.technicaldataalipaysignature(p); //支付宝支付获取订单信息 /产品技术资料
                    }
                } else if (type == 2) {
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", getIntent().getStringExtra("id"));
                    p.put("uid", Constant.UserId); //用户ID
                    if (ComeFrom.equals("课件")) {
                        myPresenter.coursewarewechatpaysignature(p); //微信支付获取订单信息/产品课件
                    } else if (ComeFrom.equals("技术资料")) {
                        myPresenter.technicaldatawechatpaysignature(p); //微信支付获取订单信息 /产品技术资料
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);

        // A value of 0, -1 or -2 triggers one paycheck and resets the flag to 1, and any other
        // value is left untouched. For example, resultcode -2 leads to paycheck() and then 1, so
        // the next onResume skips the query.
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

    //支付回调结果查询
    public void paycheck() {

        // This is the same query the Alipay handler sends, used here when the screen resumes.
        Map<String, Object> p = new HashMap<>();
        p.put("buyOrderID", buyOrderID);// 订单Id
        p.put("uid", Constant.UserId); //用户ID
        if (ComeFrom.equals("课件")) {
            myPresenter.coursewarepaycheck(p); // 课件支付回调结果查询
        } else if (ComeFrom.equals("技术资料")) {
            myPresenter.technicaldatapaycheck(p); //技术资料回调结果查询
        }

    }


    @Override
    public void onSuccess(Object model) {


        if (model instanceof VipAlipaySignatureBean) {
            final VipAlipaySignatureBean Bean = (VipAlipaySignatureBean) model;
            // buyOrderID is read before the code check whenever the reply carries data.
            if (Bean.getData() != null) {
                buyOrderID = Bean.getData().buyOrderID;
            }
            if (Bean.getCode().equals("200")) {
                // Created without a looper argument, so it binds to the looper of the thread
                // running onSuccess, and handleMessage runs there rather than on the pay thread.
                final Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1001: {
                                @SuppressWarnings("unchecked")
                                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为“9000”则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {

                                    Map<String, Object> p = new HashMap<>();
                                    p.put("buyOrderID", buyOrderID);
                                    p.put("uid", Constant.UserId);
                                    if (ComeFrom.equals("课件")) {
                                        myPresenter.coursewarepaycheck(p); //支付宝支付回调结果查询(课件)
                                    } else if (ComeFrom.equals("技术资料")) {
                                        myPresenter.technicaldatapaycheck(p); //支付宝支付回调结果查询(技术)
                                    }
                                } else {

                                    Map<String, Object> p = new HashMap<>();
                                    p.put("buyOrderID", buyOrderID);
                                    p.put("uid", Constant.UserId);
                                    if (ComeFrom.equals("课件")) {
                                        myPresenter.coursewarepaycheck(p); //支付宝支付回调结果查询(课件)
                                    } else if (ComeFrom.equals("技术资料")) {
                                        myPresenter.technicaldatapaycheck(p); //支付宝支付回调结果查询(技术)
                                    }

                                }
                                break;
                            }


                            default:
                                break;
                        }
                    }
                };

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on a
                        // separate thread; the true argument asks the SDK to show its own loading
                        // indicator.
                        PayTask alipay = new PayTask(PayActivity.this);
                        Map<String, String> result = alipay.payV2(Bean.getData().payInfo, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        // 1001 is the only what value the handler acts on.
                        msg.what = 1001;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToolUtil.showTip(Bean.getMessage());
            }
        } else if (model instanceof PaycheckBean) {
            PaycheckBean Bean = (PaycheckBean) model;
            if (Bean.getCode().equals("200")) {
                // payState "0" means pending, "1" paid and "2" cancelled; other values or a
                // non-200 code show nothing.
                if (Bean.getData().payState.equals("0")) {
                    ToolUtil.showTip("待支付");
                } else if (Bean.getData().payState.equals("1")) {
                    // -1 equals Activity.RESULT_OK, which tells the caller the purchase went
                    // through.
                    setResult(-1);
                    finish();
                    ToolUtil.showTip("支付成功");
                } else if (Bean.getData().payState.equals("2")) {
                    ToolUtil.showTip("取消支付");
                }
            }
        } else if (model instanceof WechatpayBean) {
            WechatpayBean Bean = (WechatpayBean) model;
            if (Bean.getCode().equals("200")) {
                buyOrderID = Bean.getData().buyOrderID;
                // Constant.APP_ID keeps the app id from the reply for use outside this class, and
                // the request fields are copied one for one from the server's signed data.
                api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp(Bean.getData().appId);
                Constant.APP_ID = Bean.getData().appId;
                PayReq request = new PayReq();
                request.appId = Bean.getData().appId;
                request.partnerId = Bean.getData().partnerId;
                request.prepayId = Bean.getData().prepayId;
                request.packageValue = Bean.getData().packageValue;
                request.nonceStr = Bean.getData().nonceStr;
                request.timeStamp = Bean.getData().timeStamp;
                request.sign = Bean.getData().sign;
                // The outcome is not returned here; a check runs from onResume only when
                // Constant.resultcode is 0, -1 or -2.
                api.sendReq(request);
            }
        }

    }

    /**
     * A failure only toasts; the chosen method and buyOrderID stay as they were, so the user can
     * tap pay again.
     */
    @Override
    public void onFailed(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //友盟
        MobclickAgent.onPause(this);
    }
}
