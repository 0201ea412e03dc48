/*
 * Drives the login screens against the test server: password login with the profile still
 * incomplete, bad input refused locally, a wrong password, and WeChat login followed by phone
 * binding. Each flow clicks through real activities and waits for the server's reply with next or
 * idleUntil. It then checks both Constant and the server's stored user record.
 */
package cn.belrara.hbdashi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MainActivity;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.BoundPhoneActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.MyUserinfoActivity;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.wxapi.WXEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AccountTestBase {

    /**
     * Returns right after the click while the request may still be in flight, so callers wait
     * through next or idleUntil.
     */
    private static LoginActivity login(String mobile, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_usertel, mobile);
        type(login, R.id.et_userpwd, pwd);
        click(login.findViewById(R.id.click_login));
        return login;
    }

    @Test
    public void firstLoginCompletesTheProfileThenOpensMainLoggedIn() throws Exception {
        JsonObject user = user("13800000005");
        // Setting infoFinished to 0 on the server's own record makes login route to the profile
        // screen instead of main.
        user.addProperty("infoFinished", "0");
        Intent profile = next(login("13800000005", "123456"));
        assertEquals(MyUserinfoActivity.class.getName(), profile.getComponent().getClassName());

        MyUserinfoActivity info = Robolectric.buildActivity(MyUserinfoActivity.class, profile).setup().get();
        completeProfile(info, "陈静");
        click(info.findViewById(R.id.click_headimg));
        pickPicture(info);
        // Submits the profile with the fields filled by completeProfile and the head picture
        // picked above.
        click(info.findViewById(R.id.click_registered));

        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
        assertEquals("5", Constant.UserId);
        assertEquals("0", Constant.IsCompany);
        assertEquals("login", SharedPreferencesUtility.getLoginState(info));
        assertEquals("5", SharedPreferencesUtility.getUserId(info));
        assertEquals("1", user.get("infoFinished").getAsString());
        // The first education option, chosen by pickFirst, is expected to be saved as 1.
        assertEquals("1", user.get("educationId").getAsString());
        // The head image must no longer be the seed value and must point at the test server, which
        // shows the picked picture was uploaded.
        assertNotEquals("{base}files/img1.png", user.get("headImg").getAsString());
        assertEquals(true, user.get("headImg").getAsString().startsWith(server.baseUrl()));
    }

    @Test
    public void emptyOrShortPhoneIsRefusedBeforeAskingTheServer() {
        // Neither check needs a reply, so the toasts are read at once: an empty phone first, then
        // one of seven digits.
        LoginActivity login = login("", "123456");
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_usertel, "1380000");
        click(login.findViewById(R.id.click_login));
        assertEquals("请填写正确的手机号码", toast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000002", "654321");
        // The message comes from the server, so the test waits for it; UserId stays at the empty
        // value set before each test.
        idleUntil(() -> "密码错误".equals(toast()));
        assertEquals("密码错误", toast());
        assertEquals("", Constant.UserId);
    }

    /**
     * The user taps WeChat login; the test stands in for the WeChat app, which the SDK finds missing here:
     * its reply reaches WXEntryActivity as the app would get it, and the login screen takes over on resume.
     */
    private static Intent weChatLogin(String code) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get().findViewById(R.id.wx_login));
        // RESULT_STATE is set by the test so that WXEntryActivity's check accepts the auth reply.
        Constant.RESULT_STATE = "WXLogin";
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // A fresh SendAuth.Resp keeps errCode 0, which is ERR_OK, and it is handed to onResp
        // directly rather than through an intent.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // Pausing and resuming runs onResume, where the login screen acts on Constant.CODE.
        login.pause().resume();
        return next(login.get());
    }

    @Test
    public void weChatLoginBindsAPhoneThenOpensMain() {
        Intent bind = weChatLogin("wx-code-1");
        assertEquals(BoundPhoneActivity.class.getName(), bind.getComponent().getClassName());

        Activity bound = Robolectric.buildActivity(BoundPhoneActivity.class, bind).setup().get();
        type(bound, R.id.phone, "13800000001");
        click(bound.findViewById(R.id.getCode));
        idleUntil(() -> server.lastSmsCode("13800000001") != null);
        type(bound, R.id.code, server.lastSmsCode("13800000001"));
        click(bound.findViewById(R.id.submit));

        assertEquals(MainActivity.class.getName(), next(bound).getComponent().getClassName());
        assertEquals("1", Constant.UserId);
        assertEquals("login", SharedPreferencesUtility.getLoginState(bound));
        // The unionid the server saved for this phone must match the key extra that the login
        // screen passed to the binding screen.
        assertEquals(bind.getStringExtra("key"), user("13800000001").get("unionid").getAsString());
    }

    @Test
    public void bindingWithAWrongCodeShowsTheServersMessage() {
        Activity bound = Robolectric.buildActivity(BoundPhoneActivity.class, weChatLogin("wx-code-2")).setup().get();
        type(bound, R.id.phone, "13800000003");
        click(bound.findViewById(R.id.getCode));
        idleUntil(() -> server.lastSmsCode("13800000003") != null);
        // Picks a code that is sure to differ from the one the server sent.
        type(bound, R.id.code, "000000".equals(server.lastSmsCode("13800000003")) ? "111111" : "000000");
        click(bound.findViewById(R.id.submit));
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertEquals("", Constant.UserId);
    }
}
