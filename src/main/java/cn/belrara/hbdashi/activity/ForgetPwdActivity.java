/*
 * Runs a password-reset screen where the user enters a phone number, asks for a verification code,
 * and then submits that code with a new password typed twice. onViewClicked checks the input,
 * builds a parameter map and passes it to MyPresenter. The presenter answers through the BaseView
 * callbacks onSuccess and onFailed, and onSuccess tells the two replies apart by their bean type.
 * While a code request is pending or counting down, the code button stays disabled, and a
 * 60-second CountDownTimer shared by the click handler, onSuccess and onDestroy drives its label.
 */
package cn.belrara.hbdashi.activity;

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
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.FindpwdBean;
import cn.belrara.hbdashi.myretrofit.bean.ObtainverifycodeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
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

    /**
     * Each string holds the text last read from its input field and starts empty; it is only
     * refreshed when a button is clicked.
     */
    private String usertel = "", verification = "", userpwd = "", userpwdtwo = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    /**
     * Built when the field is initialised with this activity as its view, so every presenter reply
     * arrives in onSuccess or onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("忘记密码");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Runs for 60000 ms with a tick every 1000 ms. Integer division truncates the label, so 59400
     * ms left shows "59s".
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_verification.setText(millisUntilFinished / 1000 + "s");
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Restores the active background, re-enables the button and sets the "resend" label,
            // ending the lock that began when the code was requested.
            click_getverificationcode.setBackground(ContextCompat.getDrawable(ForgetPwdActivity.this, R.drawable.shape_rect_btn1));
            click_getverificationcode.setEnabled(true);
            tv_verification.setText("重新发送");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it no longer fires ticks that write to this activity's views
        // after it is destroyed.
        downTimer.cancel();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.click_getverificationcode, R.id.click_commit})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            // The checks run in a fixed order, and the first one that fails shows a tip and
            // returns before any request is built.
            case R.id.click_commit:
                usertel = et_usertel.getText().toString();
                verification = et_verification.getText().toString();
                userpwd = et_userpwd.getText().toString();
                userpwdtwo = et_userpwdtwo.getText().toString();

                if (usertel.equals("") || usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                // Only a lower bound is checked, so a 12-digit entry passes and "12345" fails.
                if (usertel.length() < 11) {
                    ToolUtil.showTip("请填写正确的手机号码");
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
                if (!userpwd.equals(userpwdtwo)) {
                    ToolUtil.showTip("两次输入的密码不一致");
                    return;
                }
                // The "pwd" value is sent instead of the plain password, and the confirmation
                // field is never sent.
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", usertel);
                map.put("code", verification);
                // the password is sent as the lowercase MD5 of password plus request key
                map.put("pwd", EncryptUtils.encryptMD5ToString(userpwd + Constant.RequestKey).toLowerCase());
                myPresenter.findpwd(map);

                break;
            case R.id.click_getverificationcode:
                usertel = et_usertel.getText().toString();
                if (usertel.equals("") || usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                // The button is disabled before the request goes out. It is enabled again only by
                // a non-200 reply, by onFailed, or by the timer's onFinish.
                click_getverificationcode.setEnabled(false);
                Map<String, Object> getmap = new HashMap<>();
                getmap.put("mobile", usertel);
                // The request carries the constant type "2" next to the phone number.
                getmap.put("type", "2");
                myPresenter.obtainverifycode(getmap);

                break;
        }
    }

    @Override
    public void onSuccess(Object response) {

        if (response instanceof FindpwdBean) {
            FindpwdBean repass = (FindpwdBean) response;
            // The reply code is compared as the string "200". On success the screen finishes and
            // then shows the server message, and on any other code it stays open and shows the
            // same message.
            if (repass.getCode().equals("200")) {
                finish();
                ToolUtil.showTip(repass.getMessage());
            } else {
                ToolUtil.showTip(repass.getMessage());
            }
        } else if (response instanceof ObtainverifycodeBean) {
            ObtainverifycodeBean obtainverifycodeBean = (ObtainverifycodeBean) response;
            if (obtainverifycodeBean.getCode().equals("200")) {
                // On success the countdown starts and the background turns grey, and the button
                // stays disabled until onFinish.
                downTimer.start();
                click_getverificationcode.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rect_grey));
            } else {
                click_getverificationcode.setEnabled(true);
                ToastUtils.showLong(obtainverifycodeBean.getMessage());
            }
        }

    }

    @Override
    public void onFailed(String message) {
        // Re-enables the code button whichever request failed, so a failed submit also unlocks it.
        click_getverificationcode.setEnabled(true);
        ToolUtil.showTip(message);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent calls in onResume and onPause are paired so that each visible period
        // of the screen is reported as a start and an end.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
