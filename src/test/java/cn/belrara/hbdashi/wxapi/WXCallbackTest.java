/*
 * Robolectric tests that hand WeChat SDK response objects straight to the app's callback
 * activities and check where each outcome ends up. Payment and login results are read back from
 * static fields of Constant, and a share result from a listener registered through WXShare.
 * Because those fields are static and outlive a single test, reset() puts them back after each
 * test.
 */
package cn.belrara.hbdashi.wxapi;

import android.app.Activity;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.share.OnResponseListener;
import cn.belrara.hbdashi.share.WXShare;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat's replies reach the app through the wxapi activities: what they hand on is what the
 * paying, login and sharing screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {

    /**
     * Without this, a value written by one test would still be there in the next one, for example
     * RESULT_STATE left at "WXLogin", which changes what the login test sees.
     */
    @After
    public void reset() {
        Constant.resultcode = 1;
        Constant.CODE = "";
        Constant.RESULT_STATE = "";
    }

    @Test
    public void payResultIsHandedToThePayingScreen() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is -2 in the WeChat SDK, so the check below expects the cancel code
        // itself in Constant.resultcode.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        activity.onResp(resp);
        assertEquals(-2, Constant.resultcode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginCodeIsHandedOnOnlyForAWeChatLogin() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        activity.onResp(resp);
        // RESULT_STATE is not yet "WXLogin", so the response must leave CODE untouched.
        assertEquals("", Constant.CODE);

        // The same response is replayed after marking the state as a WeChat login; only now should
        // its code be copied into Constant.CODE.
        Constant.RESULT_STATE = "WXLogin";
        activity.onResp(resp);
        assertEquals("auth-code", Constant.CODE);
    }

    @Test
    public void shareResultReachesTheSharingScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        final String[] outcome = {""};
        WXShare wxShare = new WXShare(screen);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }

            @Override
            public void onCancel() {
                outcome[0] = "cancel";
            }

            @Override
            public void onFail(String message) {
                outcome[0] = "fail";
            }
        });
        wxShare.register();

        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        callback.onResp(resp);
        // The cancel result reaches the listener only after the main looper runs its pending work,
        // so the test idles the looper before checking.
        ShadowLooper.idleMainLooper();
        assertEquals("cancel", outcome[0]);
        // Pairs with register() above, so the listener doesn't stay attached after this test.
        wxShare.unregister();
    }
}
