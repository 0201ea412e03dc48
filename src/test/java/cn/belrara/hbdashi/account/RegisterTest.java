/*
 * Covers registration against the test server: a full sign-up through profile completion into the
 * main screen, the agreement link, mismatched passwords, and the server's messages for a taken
 * phone number and a wrong code. The register helper fills the form in a fixed order: phone, code
 * request, waiting for the sent toast, code, both passwords, and then the register click.
 */
package cn.belrara.hbdashi.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MainActivity;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AboutUsActivity;
import cn.belrara.hbdashi.activity.MyUserinfoActivity;
import cn.belrara.hbdashi.activity.RegisteredActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterTest extends AccountTestBase {

    /** Registers with the code the server sent, or with code when it is given. */
    private static RegisteredActivity register(String mobile, String code, String pwd2) {
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(register, R.id.et_usertel, mobile);
        click(register.findViewById(R.id.click_getverificationcode));
        // The code exists on the server only after the request, so the helper waits for the sent
        // toast before it reads or types a code.
        idleUntil(() -> "验证码已发送".equals(toast()));
        // A null code uses the one the server last recorded for this phone, which gives the
        // successful path; any other value, such as "x", is typed as given.
        type(register, R.id.et_verification, code == null ? server.lastSmsCode(mobile) : code);
        type(register, R.id.et_userpwd, "abc123");
        type(register, R.id.et_userpwdtwo, pwd2);
        click(register.findViewById(R.id.click_register));
        return register;
    }

    @Test
    public void newAccountCompletesTheProfileThenOpensMainAsAPersonalUser() {
        RegisteredActivity register = register("13900000001", null, "abc123");
        Intent profile = next(register);
        assertEquals(MyUserinfoActivity.class.getName(), profile.getComponent().getClassName());

        MyUserinfoActivity info = Robolectric.buildActivity(MyUserinfoActivity.class, profile).setup().get();
        completeProfile(info, "新用户");
        click(info.findViewById(R.id.click_registered));

        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
        // The flow sets the static Constant fields, so after it IsCompany holds "0" for a personal
        // user and UserId matches the new record's id.
        assertEquals("0", Constant.IsCompany);
        assertEquals(Constant.UserId, user("13900000001").get("id").getAsString());
        assertEquals("1", user("13900000001").get("infoFinished").getAsString());
        // The register screen must have finished once the main screen was started, so going back
        // does not return to it.
        assertEquals(true, register.isFinishing());
    }

    @Test
    public void agreementOpensTheUserAgreementPage() {
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        click(register.findViewById(R.id.tv_xieyi));
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("xieyi", agreement.getStringExtra("flg"));
    }

    @Test
    public void passwordsThatDifferAreRefused() {
        RegisteredActivity register = register("13900000002", null, "abc124");
        idleUntil(() -> "两次输入的密码不一致".equals(toast()));
        assertEquals("两次输入的密码不一致", toast());
        // A null from getNextStartedActivity means the mismatch stopped registration before any
        // screen was launched.
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void wrongCodeAndKnownPhoneGetTheServersMessage() {
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(register, R.id.et_usertel, "13800000001");
        click(register.findViewById(R.id.click_getverificationcode));
        idleUntil(() -> "该手机号已注册".equals(toast()));
        assertEquals("该手机号已注册", toast());

        // The wrong-code case uses a different, unregistered number so that its message comes from
        // the code check and not from the phone check above.
        register("13900000003", "x", "abc123");
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
    }
}
