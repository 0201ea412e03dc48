/*
 * Drives a sign-up screen where the user enters a phone number, requests a verification code,
 * types the code and a password twice, then submits. Every click goes through onViewClicked, which
 * checks the inputs, fills a request map and hands it to MyPresenter. The presenter answers
 * through the BaseView callbacks onSuccess or onFailed, which tell the two kinds of reply apart by
 * bean type. A one-minute CountDownTimer keeps the code button disabled after each request. The
 * activity also stores itself in MyApplication.registeredActivity for as long as it exists.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MyApplication;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.ObtainverifycodeBean;
import cn.belrara.hbdashi.myretrofit.bean.RegisterBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RegisteredActivity extends BaseActivty implements BaseView {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.et_verification)
    EditText et_verification;
    @BindView(R.id.et_userpwd)
    EditText et_userpwd;
    @BindView(R.id.et_userpwdtwo)
    EditText et_userpwdtwo;
    @BindView(R.id.click_getverificationcode)
    RelativeLayout click_getverificationcode;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;

    /**
     * Copies of the input fields, read again on each click; usertel is also used in onSuccess to
     * pass the phone number on after registration.
     */
    private String usertel = "";
    private String verification = "";
    private String userpwd = "";
    private String userpwdtwo = "";

    /**
     * Built with this activity as its view, so results come back through onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Counts 60 s with a tick every 1 s. It is started only after a code request passes the
     * empty-phone check, and onDestroy cancels it.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {

        //每过一秒调用一次
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, e.g. 59500 ms left becomes 59500 / 1000 = 59,
            // shown as "59s".
            tv_verification.setText(millisUntilFinished / 1000 + "s");
        }

        //当时间结束的时候
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Undoes the grey look and disabled state set in onViewClicked so a new code can be
            // requested.
            click_getverificationcode.setBackground(ContextCompat.getDrawable(RegisteredActivity.this, R.drawable.shape_rect_btn1));
            click_getverificationcode.setEnabled(true);
            tv_verification.setText("重新发送");
        }

    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("注册");
        titleRight.setText("登录");

        // Static reference through which other code can reach this screen; onDestroy clears it.
        MyApplication.registeredActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to views after the screen is gone.
        downTimer.cancel();
        // Clears the static slot only if it still points here, so a newer instance that has
        // replaced it is left in place.
        if (MyApplication.registeredActivity == this) {
            MyApplication.registeredActivity = null;
        }
    }

    /**
     * One handler serves four views; the API mark matches the View.setBackground call below.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.click_getverificationcode, R.id.titleRight, R.id.click_register, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                // Closes this screen and goes back to the previous one.
                finish();
                break;
            case R.id.click_getverificationcode:
                usertel = et_usertel.getText().toString();
                if (usertel.equals("") || usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }

                // Timer and disabled state are set before the request goes out, so the button
                // stays locked for the full minute even if the request fails.
                downTimer.start();
                click_getverificationcode.setBackground(ContextCompat.getDrawable(RegisteredActivity.this, R.drawable.shape_rect_grey));
                click_getverificationcode.setEnabled(false);
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", usertel);
                map.put("type", "1");
                myPresenter.obtainverifycode(map);
                break;
            case R.id.click_register:
                usertel = et_usertel.getText().toString();
                verification = et_verification.getText().toString();
                userpwd = et_userpwd.getText().toString();
                userpwdtwo = et_userpwdtwo.getText().toString();

                // Checks run in field order and stop at the first empty field, so each tap shows
                // at most one tip.
                if (usertel.equals("") || usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                if (verification.equals("") || verification.equals(null)) {
                    ToolUtil.showTip("请输入验证码");
                    return;
                }
                if (userpwd.equals("") || userpwd.equals(null)) {
                    ToolUtil.showTip("请输入新密码");
                    return;
                }
                if (userpwdtwo.equals("") || userpwdtwo.equals(null)) {
                    ToolUtil.showTip("请确认新密码");
                    return;
                }
                // Plain string comparison, so any difference, including spaces, counts as a
                // mismatch.
                if (!userpwd.equals(userpwdtwo)) {
                    ToolUtil.showTip("两次输入的密码不一致");
                    return;
                }

                ToolUtil.hintKeyBoard(RegisteredActivity.this);

                // Stays visible until onSuccess or onFailed hides it.
                load_icon.setVisibility(View.VISIBLE);
                Map<String, Object> map_re = new HashMap<>();
                map_re.put("mobile", usertel);
                map_re.put("code", verification);
                // The typed password is not sent. It is joined with Constant.RequestKey,
                // MD5-hashed and lower-cased into a hex string.
                map_re.put("pwd", EncryptUtils.encryptMD5ToString(userpwd + Constant.RequestKey).toLowerCase());
                myPresenter.register(map_re);
                break;
            case R.id.tv_xieyi:
                //用户协议
                Intent intent = new Intent(this, AboutUsActivity.class);
                // Opens AboutUsActivity with the extra flg set to "xieyi".
                intent.putExtra("flg", "xieyi");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object bean) {
        // Hidden first for either reply type, including a code reply where it was never shown.
        load_icon.setVisibility(View.GONE);
        if (bean instanceof ObtainverifycodeBean) {
            ObtainverifycodeBean obserbean = (ObtainverifycodeBean) bean;
            // Both branches show the server's message, whatever the code.
            if (obserbean.getCode().equals("200")) {
                ToolUtil.showTip(obserbean.getMessage());
            } else {
                ToolUtil.showTip(obserbean.getMessage());
            }
        } else if (bean instanceof RegisterBean) {
            RegisterBean registerBean = (RegisterBean) bean;
            if (registerBean.getCode().equals("200")) {
                // On code "200" the new id becomes the current user with VIP and company flags set
                // to "0", kept in Constant and saved through SharedPreferencesUtility.
                Constant.UserId = registerBean.data.id;
                Constant.isVIP = "0";
                Constant.IsCompany = "0";
                SharedPreferencesUtility.setUserId(this, registerBean.data.id);
                SharedPreferencesUtility.setIsVIP(this, "0");
                SharedPreferencesUtility.setCompanyId(this, "0");
                SharedPreferencesUtility.setLoginState(this, "registere");
                ToolUtil.showTip(registerBean.getMessage());
                // Goes on to MyUserinfoActivity with the phone number and flags. finish is not
                // called, so this screen stays underneath.
                Intent intent = new Intent(RegisteredActivity.this, MyUserinfoActivity.class);
                intent.putExtra("mobile", usertel);
                intent.putExtra("id", Constant.UserId);
                intent.putExtra("isVIP", Constant.isVIP);
                intent.putExtra("IsCompany", Constant.IsCompany);
                startActivity(intent);
            } else {
                ToolUtil.showTip(registerBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String failed) {
        // Shows the failure text and hides the overlay. The code button stays disabled until the
        // timer ends.
        ToolUtil.showTip(failed);
        load_icon.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the analytics agent about resume and pause, following the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
