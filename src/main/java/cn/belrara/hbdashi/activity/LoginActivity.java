/*
 * Signs a user in with phone and password or through WeChat authorization, then records the
 * session and opens the main screen. Every server reply comes back through onSuccess, which
 * branches on the bean type. LoginBean and WXLoginBean lead to getRegId and, when a JPush
 * registration id exists, to an updatejpushregistrationid request; its reply goes to toMainpage or
 * toMainpage1 depending on isWxLogin. The WeChat path starts in registToWX and continues in
 * onResume, which exchanges Constant.CODE for a union id and then for a WXLoginBean. Users whose
 * info is unfinished are sent to MyUserinfoActivity instead of the main screen.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MainActivity;
import cn.belrara.hbdashi.MyApplication;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.LoginBean;
import cn.belrara.hbdashi.myretrofit.bean.UnionidBean;
import cn.belrara.hbdashi.myretrofit.bean.UpdatejpushregistrationidBean;
import cn.belrara.hbdashi.myretrofit.bean.WXLoginBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 登录页
 */
public class LoginActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.et_userpwd)
    EditText et_userpwd;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;

    /**
     * Replies to every request made here come back to onSuccess or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private String usertel = "";
    private String userpwd = "";
    /**
     * Blocks a second password-login request while one is pending; each outcome of that flow and
     * onFailed reset it.
     */
    private boolean isLogin = false;
    /**
     * Both beans start empty and are replaced by the successful reply before toMainpage or
     * toMainpage1 reads them.
     */
    private LoginBean loginBean = new LoginBean();
    private WXLoginBean wxloginBean = new WXLoginBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance in MyApplication; onDestroy clears it.
        MyApplication.loginActivity = this;
        titleContent.setText("登录");
        titleRight.setText("用户注册");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initTitle() {
    }

    @OnClick({R.id.click_forgetpwd, R.id.click_login, R.id.titleLeft, R.id.titleRight, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                registToWX();
                break;
            case R.id.click_forgetpwd:
                OpenUtil.openActivity(this, ForgetPwdActivity.class);
                break;
            case R.id.click_login:
                usertel = et_usertel.getText().toString();
                userpwd = et_userpwd.getText().toString();
                // The checks run in order and stop at the first failure: empty phone, phone
                // shorter than 11 characters, empty password. There is only a lower bound, so a
                // 12-character entry passes.
                if (usertel.equals("") || usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                if (usertel.length() < 11) {
                    ToolUtil.showTip("请填写正确的手机号码");
                    return;
                }
                if (userpwd.equals("") || userpwd.equals(null)) {
                    ToolUtil.showTip("请输入密码");
                    return;
                }
                // isLogin is set only after validation, so a rejected form never blocks the next
                // tap.
                if (isLogin) return;
                isLogin = true;
                ToolUtil.hintKeyBoard(this);
                load_icon.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", usertel);
                // The password is sent as the lowercase hex MD5 of the typed text with
                // Constant.RequestKey appended.
                map.put("pwd", EncryptUtils.encryptMD5ToString(userpwd + Constant.RequestKey).toLowerCase());
                myPresenter.login(map);
                break;
            case R.id.titleLeft:
                // When the saved login state is "out", back replaces any running MainActivity with
                // a new one and clears the state; in every case this screen then closes.
                String loginState = SharedPreferencesUtility.getLoginState(this);
                if (loginState.equals("out")) {
                    if (MyApplication.mainActivity != null) {
                        MyApplication.mainActivity.finish();
                    }
                    SharedPreferencesUtility.setLoginState(LoginActivity.this, "");
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.titleRight:
                OpenUtil.openActivity(this, RegisteredActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Tells the shared registration-id reply which bean to route with: false for the password
     * path, true for WeChat.
     */
    private boolean isWxLogin = false;

    private IWXAPI api;

    /**
     * 向微信客户端注册appid
     */
    private void registToWX() {
        // A new API object is created and registered on each WeChat tap.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
        // Without the WeChat app installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLong("您还未安装微信客户端");
            return;
        }
        // RESULT_STATE is set before the request and cleared in onResume once a code has been
        // used.
        Constant.RESULT_STATE = "WXLogin";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";// 获取个人登录信息
        req.state = "diandi_wx_login";
        api.sendReq(req);
    }

    @Override
    public void onSuccess(Object o) {
        // The registration-id reply is routed the same way whether or not its code is "200", since
        // both branches end in toMainpage or toMainpage1. A failed update therefore does not block
        // sign-in.
        if (o instanceof UpdatejpushregistrationidBean) {
            isLogin = false;
            load_icon.setVisibility(View.GONE);
            // The saved JPush id is filled in here only when it is empty; getRegId already
            // overwrites it when the id changes.
            if (TextUtils.isEmpty(SharedPreferencesUtility.getJiGuangID(this))) {
                SharedPreferencesUtility.setJiGuangID(this, Constant.regId);
            }
            if (((UpdatejpushregistrationidBean) o).getCode().equals("200")) {
                if (!isWxLogin) {//不是用微信登录
                    toMainpage();
                } else {
                    toMainpage1();
                }
            } else if (!isWxLogin) {
                toMainpage();
            } else {
                toMainpage1();
            }
        } else if (o instanceof LoginBean) {
            LoginBean bean = (LoginBean) o;
            if (bean.getCode().equals("200")) {
                loginBean = bean;
                getRegId();
                // Without a registration id the update request is skipped and the user goes
                // straight to toMainpage.
                if (!TextUtils.isEmpty(Constant.regId)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", bean.getData().id);
                    map.put("registrationid", Constant.regId);
                    // isWxLogin is set before the request so that the shared reply above takes the
                    // password branch.
                    isWxLogin = false;
                    myPresenter.updatejpushregistrationid(map);
                } else {
                    isLogin = false;
                    load_icon.setVisibility(View.GONE);
                    toMainpage();
                }
            } else {
                isLogin = false;
                load_icon.setVisibility(View.GONE);
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (o instanceof WXLoginBean) {
            load_icon.setVisibility(View.GONE);
            WXLoginBean bean = (WXLoginBean) o;
            if (bean.getCode().equals("200")) {
                wxloginBean = bean;
                // A uid of "0" opens BoundPhoneActivity with the server's key instead of signing
                // in.
                if (bean.getData().uid.equals("0")) {
                    Intent intent = new Intent(this, BoundPhoneActivity.class);
                    intent.putExtra("key",bean.data.key);
                    startActivity(intent);
                } else {
                    getRegId();
                    // As on the password path, the update request is sent only when a registration
                    // id is available; otherwise toMainpage1 runs at once.
                    if (!TextUtils.isEmpty(Constant.regId)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", bean.getData().uid);//更新极光regId
                        map.put("registrationid", Constant.regId);
                        isWxLogin = true;
                        myPresenter.updatejpushregistrationid(map);
                    } else {
                        toMainpage1();
                    }
                }
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }else if (o instanceof UnionidBean) {
            load_icon.setVisibility(View.GONE);
            UnionidBean bean = (UnionidBean) o;
            // A successful union-id reply leads to wxLogin, whose WXLoginBean reply is handled
            // above.
            if (bean.getCode().equals("200")) {
                Map<String,Object> map = new HashMap<>();
                map.put("key", bean.data.unionid);
                myPresenter.wxLogin(map);
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    /**
     * Reads the JPush registration id and retries up to 5 more times while it is empty, so at most
     * 6 reads, one straight after another.
     */
    private void getRegId() {
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        int getRidTimeCnt = 0;
        // 极光注册ID为空时最多再取5次
        while (getRidTimeCnt < 5 && TextUtils.isEmpty(rid)) {
            rid = JPushInterface.getRegistrationID(getApplicationContext());
            getRidTimeCnt++;
        }
        // Constant.regId and its saved copy change only for a non-empty id that differs from the
        // current one. For example, a stored "a" and a read "b" store "b", while an empty read
        // leaves both unchanged.
        if (!TextUtils.isEmpty(rid) && (TextUtils.isEmpty(Constant.regId) || !Constant.regId.equals(rid))) {
            Constant.regId = rid;
            SharedPreferencesUtility.setJiGuangID(LoginActivity.this, Constant.regId);
        }
    }

    /**
     * Routes after a password login. infoFinished "0" opens MyUserinfoActivity with the user's id
     * and flags but stores no session. Otherwise the id and the VIP, enterprise-VIP and company
     * flags go into Constant and shared preferences, and the state becomes "login".
     */
    private void toMainpage() {
        if (loginBean.getData().infoFinished.equals("0")) {
            Intent intent = new Intent(this, MyUserinfoActivity.class);
            intent.putExtra("id", loginBean.getData().id);
            intent.putExtra("isVIP", loginBean.getData().isVIP);
            intent.putExtra("IsCompany", loginBean.getData().isEnterpriseUser);
            startActivity(intent);
        } else {
            Constant.UserId = loginBean.getData().id;
            Constant.isVIP = loginBean.getData().isVIP;
            Constant.IsEnterpriseVIP = loginBean.getData().isEnterpriseVIP;
            Constant.IsCompany = loginBean.getData().isEnterpriseUser;
            SharedPreferencesUtility.setUserId(LoginActivity.this, Constant.UserId);
            SharedPreferencesUtility.setIsVIP(LoginActivity.this, Constant.isVIP);
            SharedPreferencesUtility.setIsEnterpriseVIP(LoginActivity.this, Constant.IsEnterpriseVIP);
            SharedPreferencesUtility.setCompanyId(LoginActivity.this, Constant.IsCompany);
            SharedPreferencesUtility.setLoginState(LoginActivity.this, "login");
            // Any existing MainActivity is finished first so that the newly opened one takes its
            // place.
            if (MyApplication.mainActivity != null) {
                MyApplication.mainActivity.finish();
            }
            OpenUtil.openActivity(LoginActivity.this, MainActivity.class);
        }
    }

    /**
     * Same routing as toMainpage, but it reads wxloginBean, whose user id field is uid rather than
     * id.
     */
    private void toMainpage1() {
        if (wxloginBean.getData().infoFinished.equals("0")) {
            Intent intent = new Intent(this, MyUserinfoActivity.class);
            intent.putExtra("id", wxloginBean.getData().uid);
            intent.putExtra("isVIP", wxloginBean.getData().isVIP);
            intent.putExtra("IsCompany", wxloginBean.getData().isEnterpriseUser);
            startActivity(intent);
        } else {
            Constant.UserId = wxloginBean.getData().uid;
            Constant.isVIP = wxloginBean.getData().isVIP;
            Constant.IsEnterpriseVIP = wxloginBean.getData().isEnterpriseVIP;
            Constant.IsCompany = wxloginBean.getData().isEnterpriseUser;
            SharedPreferencesUtility.setUserId(LoginActivity.this, Constant.UserId);
            SharedPreferencesUtility.setIsVIP(LoginActivity.this, Constant.isVIP);
            SharedPreferencesUtility.setIsEnterpriseVIP(LoginActivity.this, Constant.IsEnterpriseVIP);
            SharedPreferencesUtility.setCompanyId(LoginActivity.this, Constant.IsCompany);
            SharedPreferencesUtility.setLoginState(LoginActivity.this, "login");
            if (MyApplication.mainActivity != null) {
                MyApplication.mainActivity.finish();
            }
            OpenUtil.openActivity(LoginActivity.this, MainActivity.class);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Clearing isLogin and the loading view lets the user try again after a network failure.
        isLogin = false;
        load_icon.setVisibility(View.GONE);
        Log.i("liming", "onFailed登录错误: " + msg);
        ToolUtil.showTip("网络异常，请稍后重试");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // A non-empty Constant.CODE is used once: it is sent to getunionid and then cleared along
        // with RESULT_STATE, so a later resume does not repeat the request.
        if (!TextUtils.isEmpty(Constant.CODE)) {//返回微信的code
            Map<String, Object> map = new HashMap<>();
            map.put("code",Constant.CODE);
            myPresenter.getunionid(map);
            Constant.CODE = "";
            Constant.RESULT_STATE = "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points to this instance, so a newer
        // LoginActivity's registration is kept.
        if (MyApplication.loginActivity == this) {
            MyApplication.loginActivity = null;
        }
        super.onDestroy();
    }

}
