/*
 * Binds a phone number to an account through an SMS code. The user asks for a code through
 * MyPresenter, then submits the phone, the code and the launching intent's "key" extra to
 * bindmobile. Every reply arrives in onSuccess, which dispatches on the bean type. A successful
 * bind stores the returned WXLoginBean and fetches the push registration id. If an id exists, it
 * is uploaded before navigation; otherwise toMainpage1 runs at once and chooses between profile
 * completion and the main screen.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import cn.belrara.hbdashi.myretrofit.bean.ObtainverifycodeBean;
import cn.belrara.hbdashi.myretrofit.bean.UpdatejpushregistrationidBean;
import cn.belrara.hbdashi.myretrofit.bean.WXLoginBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BoundPhoneActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.invisible_code)
    EditText invisibleCode;
    @BindView(R.id.imageView)
    CheckBox imageView;
    @BindView(R.id.tv_useragreement)
    TextView tvUseragreement;
    @BindView(R.id.privacy_policy)
    TextView privacyPolicy;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    /**
     * The presenter is given this activity as its BaseView, so request results come back through
     * onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Starts as an empty bean and is replaced by the server's bind reply; toMainpage1 reads its
     * data, so it must run only after that replacement.
     */
    private WXLoginBean wxloginBean = new WXLoginBean();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bound_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        titleContent.setText("绑定手机号");
    }

    private boolean codeCounting = false;

    //计时器
    private CountDownTimer downTimer = new CountDownTimer(1000 * 60, 1000) {
        //第一个参数是从开始到结束的意思，此时是60秒，第二个意思为每个一个间隔产生变化，此时为每隔一秒

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程
            getCode.setText(millisUntilFinished / 1000 + "s");
        }

        // Runs after the 60-second countdown that starts on a 200 code reply. It restores the
        // active background, re-enables the button that was disabled at request time, and offers a
        // resend. setBackground needs API 16, hence the annotation.
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            //计时完毕时触发
            getCode.setBackground(ContextCompat.getDrawable(BoundPhoneActivity.this, R.drawable.shape_rect_btn1));
            codeCounting = false;
            getCode.setEnabled(true);
            getCode.setText("重新发送");
        }
    };

    /**
     * One handler serves every bound click; a fresh parameter map is built for each click.
     */
    @OnClick({R.id.submit, R.id.getCode, R.id.tv_useragreement, R.id.privacy_policy})
    public void onViewClicked(View view) {
        Map<String, Object> map = new HashMap<String, Object>();

        switch (view.getId()) {
            case R.id.getCode:
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToolUtil.showTip("请输入手机号");

                } else {
                    // Disabled before the request so repeated taps cannot queue more code
                    // requests; a non-200 reply or the end of the countdown enables it again.
                    getCode.setEnabled(false);
                    map.put("mobile", phone.getText().toString());
                    map.put("type", "3");
                    loadIcon.setVisibility(View.VISIBLE);
                    myPresenter.obtainverifycode(map);

                }
                break;
            case R.id.privacy_policy:
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToolUtil.showTip("请输入手机号");
                } else if (TextUtils.isEmpty(code.getText().toString())) {
                    ToolUtil.showTip("请输入验证码");
                } else {
                    // getStringExtra returns null when the launcher supplied no "key", and that
                    // null is then sent as the value.
                    map.put("key", getIntent().getStringExtra("key"));
                    map.put("mobile", phone.getText().toString());
                    map.put("code", code.getText().toString());
                    loadIcon.setVisibility(View.VISIBLE);
                    myPresenter.bindmobile(map);
                }
                break;
        }
    }

    /**
     * Loading feedback is driven directly through loadIcon in the click handler and in onSuccess,
     * so these callbacks stay empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Hidden first for every reply type, including non-200 ones, before any branching.
        loadIcon.setVisibility(View.GONE);
        if (o instanceof ObtainverifycodeBean) {
            ObtainverifycodeBean obtainverifycodeBean = (ObtainverifycodeBean) o;
            // Only code "200" starts the countdown and greys the button; any other code enables
            // the button again and shows the server message.
            if (obtainverifycodeBean.getCode().equals("200")) {
                codeCounting = true;
                downTimer.start();
                getCode.setBackground(ContextCompat.getDrawable(BoundPhoneActivity.this, R.drawable.shape_rect_grey));
            } else {
                getCode.setEnabled(true);
                ToastUtils.showLong(obtainverifycodeBean.getMessage());
            }
        } else if (o instanceof WXLoginBean) {
            WXLoginBean loginBean = (WXLoginBean) o;
            // On success the bean is kept for toMainpage1. getRegId may refresh Constant.regId.
            // With an id, navigation waits for the update reply; without one, it happens
            // immediately.
            if (loginBean.getCode().equals("200")) {
                wxloginBean = loginBean;
                //还没有注册极光Id，注册
                getRegId();
                if (!TextUtils.isEmpty(Constant.regId)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", loginBean.getData().uid);
                    map.put("registrationid", Constant.regId);
                    myPresenter.updatejpushregistrationid(map);
                } else {
                    toMainpage1();
                }
            } else {
                ToastUtils.showLong(loginBean.getMessage());
            }
        } else if (o instanceof UpdatejpushregistrationidBean) {
            // The id is written to preferences only if none is stored yet, and this happens
            // whatever code the update reply carries.
            if (TextUtils.isEmpty(SharedPreferencesUtility.getJiGuangID(this))) {
                SharedPreferencesUtility.setJiGuangID(this, Constant.regId);
            }
            UpdatejpushregistrationidBean updatejpushregistrationidBean = (UpdatejpushregistrationidBean) o;
            if (updatejpushregistrationidBean.getCode().equals("200")) {
                toMainpage1();
            } else {
                ToastUtils.showLong(updatejpushregistrationidBean.getMessage());
            }
        }
    }

    /**
     * 是否跳转资料完善页面
     */
    private void toMainpage1() {
        // When infoFinished is "0", only the profile screen opens, carrying uid and the VIP and
        // enterprise flags; no login state is saved and this screen stays. Any other value copies
        // uid and the VIP, enterprise-VIP and company flags into Constant and shared preferences,
        // and marks the state as "login".
        if (wxloginBean.getData().infoFinished.equals("0")) {
            Intent intent = new Intent(this, MyUserinfoActivity.class);
            intent.putExtra("id", wxloginBean.getData().uid);
            intent.putExtra("isVIP", wxloginBean.getData().isVIP);
            intent.putExtra("IsCompany",wxloginBean.getData().isEnterpriseUser);
            startActivity(intent);
        } else {
            Constant.UserId = wxloginBean.getData().uid;
            Constant.isVIP = wxloginBean.getData().isVIP;
            Constant.IsEnterpriseVIP = wxloginBean.getData().isEnterpriseVIP;
            Constant.IsCompany = wxloginBean.getData().isEnterpriseUser;
            SharedPreferencesUtility.setUserId(this, Constant.UserId);
            SharedPreferencesUtility.setIsVIP(this, Constant.isVIP);
            SharedPreferencesUtility.setIsEnterpriseVIP(this, Constant.IsEnterpriseVIP);
            SharedPreferencesUtility.setCompanyId(this, Constant.IsCompany);
            SharedPreferencesUtility.setLoginState(this, "login");
            // Any existing main activity is finished before a new one opens, so only one instance
            // remains; this screen then finishes too.
            if (MyApplication.mainActivity != null) {
                MyApplication.mainActivity.finish();
            }
            OpenUtil.openActivity(this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onFailed(String msg) {
        // Failures are logged; loadIcon is hidden and the getCode button is enabled unless a
        // countdown is running.
        Log.i("liming", "onFailed绑定手机号错误: " + msg);
        loadIcon.setVisibility(View.GONE);
        if (!codeCounting) {
            getCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        downTimer.cancel();
        super.onDestroy();
    }


    /**
     * 获取极光id
     */
    private void getRegId() {
        // Reads the registration id up to six times in total, one initial read plus up to five
        // retries, and stops at the first non-empty value.
        String regId = JPushInterface.getRegistrationID(getApplicationContext());
        int i = 0;
        while (i < 5 && TextUtils.isEmpty(regId)) {
            regId = JPushInterface.getRegistrationID(getApplicationContext());
            i++;
        }
        // Constant.regId and the stored id change only when a non-empty id differs from the
        // current one. An empty result keeps the previous value, which onSuccess may still find in
        // Constant.regId.
        if (!TextUtils.isEmpty(regId) && (TextUtils.isEmpty(Constant.regId) || !Constant.regId.equals(regId))) {
            Constant.regId = regId;
            SharedPreferencesUtility.setJiGuangID(this, Constant.regId);
        }
    }
}
