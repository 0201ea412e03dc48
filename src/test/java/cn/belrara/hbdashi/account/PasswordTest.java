/*
 * Covers password reset by SMS code, password change from settings, and logging out, checking the
 * server's stored password hash after each change. hash reproduces the stored form: the lowercase
 * MD5 hex of the password followed by Constant.RequestKey.
 */
package cn.belrara.hbdashi.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MainActivity;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ForgetPwdActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.ModifyPwdActivity;
import cn.belrara.hbdashi.activity.MySetttingActivity;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;

import com.blankj.utilcode.util.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordTest extends AccountTestBase {

    private static String pwd(String mobile) {
        return user(mobile).get("pwd").getAsString();
    }

    private static String hash(String pwd) {
        return EncryptUtils.encryptMD5ToString(pwd + Constant.RequestKey).toLowerCase();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_usertel, "13800000006");
        click(forget.findViewById(R.id.click_getverificationcode));
        // Waits until the server has recorded the code, which the test then reads back as a user
        // would from the SMS.
        idleUntil(() -> server.lastSmsCode("13800000006") != null);
        type(forget, R.id.et_verification, server.lastSmsCode("13800000006"));
        type(forget, R.id.et_userpwd, "newpass6");
        type(forget, R.id.et_userpwdtwo, "newpass6");
        click(forget.findViewById(R.id.click_commit));
        // The screen finishing is the sign that the reset went through.
        idleUntil(forget::isFinishing);
        assertEquals(hash("newpass6"), pwd("13800000006"));
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_usertel, "13900000009");
        click(forget.findViewById(R.id.click_getverificationcode));
        idleUntil(() -> "该手机号未注册".equals(toast()));
        assertEquals("该手机号未注册", toast());
        // The button is still enabled, which shows that no countdown started after the refusal.
        assertEquals(true, forget.findViewById(R.id.click_getverificationcode).isEnabled());
    }

    /**
     * Opens the change-password screen from settings as a user would, then commits the old
     * password and the new one typed twice. It does not wait for the reply.
     */
    private static ModifyPwdActivity modify(String old) {
        MySetttingActivity settings = Robolectric.buildActivity(MySetttingActivity.class).setup().get();
        click(settings.findViewById(R.id.click_modifypwd));
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, next(settings)).setup().get();
        type(modify, R.id.et_pass, old);
        type(modify, R.id.et_pass1, "changed7");
        type(modify, R.id.et_pass2, "changed7");
        click(modify.findViewById(R.id.click_commit));
        return modify;
    }

    @Test
    public void passwordIsChangedFromTheSettings() {
        loginAs("13800000007");
        // A successful change leads to the login screen.
        assertEquals(LoginActivity.class.getName(), next(modify("123456")).getComponent().getClassName());
        assertEquals(hash("changed7"), pwd("13800000007"));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        loginAs("13800000005");
        modify("wrong");
        idleUntil(() -> "原密码错误".equals(toast()));
        assertEquals("原密码错误", toast());
        // The stored hash still matches the seed password 123456.
        assertEquals(hash("123456"), pwd("13800000005"));
    }

    @Test
    public void logOutLeadsThroughLoginBackToALoggedOutMainScreen() {
        loginAs("13800000002");
        MySetttingActivity settings = Robolectric.buildActivity(MySetttingActivity.class).setup().get();
        // Marks the saved state as logged in so that logout has a state to change.
        SharedPreferencesUtility.setLoginState(settings, "login");
        click(settings.findViewById(R.id.click_logout));

        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", Constant.UserId);
        assertEquals("", Constant.IsCompany);
        assertEquals("out", SharedPreferencesUtility.getLoginState(settings));
        // Besides opening login, logout must have cleared the in-memory session, saved the state
        // out and finished settings.
        assertEquals(true, settings.isFinishing());

        LoginActivity back = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Backing out of that login screen opens main and leaves the saved state empty rather than
        // out.
        click(back.findViewById(R.id.titleLeft));
        assertEquals(MainActivity.class.getName(), next(back).getComponent().getClassName());
        assertEquals("", SharedPreferencesUtility.getLoginState(back));
    }
}
