/*
 * Checks buying personal VIP: choosing a meal, paying with WeChat, and what the screen reports on
 * return from the pay screen. payFirstMeal builds the screen, picks the first of two meals, places
 * the order and optionally marks it paid on the test server. It then pauses the screen, feeds
 * WeChat's pay entry a success response and resumes, expecting the screen to finish. Both tests
 * send errCode 0 yet expect different toasts, so the outcome follows the order's state on the
 * server.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.wxapi.WXPayEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Buying personal VIP with WeChat; the stand-in's paycheck answers unpaid unless marked paid. */
public class VipRechargeTest extends AppTestBase {

    @After
    public void resetPayResult() {
        // Constant.resultcode is static, so it is set back to 1 after each test.
        Constant.resultcode = 1;
    }

    /** Chooses the first meal, pays with WeChat, and comes back from WeChat's pay screen. */
    private void payFirstMeal(boolean paid) {
        ActivityController<VIPRechargeActivity> screen = Robolectric.buildActivity(VIPRechargeActivity.class,
                new Intent().putExtra("vipEndDate", (String) null)).setup();
        VIPRechargeActivity vip = screen.get();
        assertEquals("个人VIP套餐充值", ((TextView) vip.findViewById(R.id.titleContent)).getText().toString());
        GridView meals = vip.findViewById(R.id.gv1);
        idleUntil(() -> meals.getCount() == 2);
        // performItemClick is given a row view built from the adapter for position 0, and the
        // first meal is chosen.
        meals.performItemClick(meals.getAdapter().getView(0, null, meals), 0, 0);
        click(vip.findViewById(R.id.click_wechat));
        click(vip.findViewById(R.id.tv_daytime));
        // buyVIPOrderID is private, so it is read by reflection. It becomes non-empty once the
        // order request answers, and must equal the first order's id on the server.
        idleUntil(() -> !ReflectionHelpers.<String>getField(vip, "buyVIPOrderID").isEmpty());
        JsonObject order = server.items("order").get(0);
        assertEquals(order.get("id").getAsString(), ReflectionHelpers.getField(vip, "buyVIPOrderID"));
        // The first meal's order is for 30.
        assertEquals("30", order.get("money").getAsString());
        if (paid) {
            server.markPaid(order.get("id").getAsString());
        }
        // The screen is paused before the pay response and resumed after it, as when leaving for
        // WeChat and coming back. The finish is expected after that resume.
        screen.pause();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        screen.resume();
        idleUntil(vip::isFinishing);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void unpaidOrderLeavesTheUserWithoutVip() {
        JsonObject user = loginAs("13800000001");
        payFirstMeal(false);
        assertEquals("待支付", ShadowToast.getTextOfLatestToast());
        // Unpaid: Constant.isVIP stays "0" and the user record gets no vipEndDate.
        assertEquals("0", Constant.isVIP);
        assertFalse(user.has("vipEndDate"));
    }

    @Test
    public void paidOrderMakesTheUserVip() {
        JsonObject user = loginAs("13800000003");
        payFirstMeal(true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paid: Constant.isVIP becomes "1" and the user record gains a vipEndDate.
        assertEquals("1", Constant.isVIP);
        assertTrue(user.has("vipEndDate"));
    }

    @Test
    public void payingNeedsAMeal() throws Exception {
        loginAs("13800000001");
        // Built with no extras. Tapping pay before any meal is chosen gives the choose-a-meal
        // toast.
        VIPRechargeActivity vip = Robolectric.buildActivity(VIPRechargeActivity.class).setup().get();
        click(vip.findViewById(R.id.tv_daytime));
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        GridView meals = vip.findViewById(R.id.gv1);
        idleUntil(() -> meals.getCount() == 2);
        click(vip.findViewById(R.id.titleRight));
        WebView explain = ShadowDialog.getLatestDialog().findViewById(R.id.rule_web);
        // The explanation dialog's page must contain the personal-member text.
        assertTrue(served(shadowOf(explain).getLastLoadedUrl()).contains("个人会员可查看"));
    }
}
