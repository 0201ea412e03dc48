/*
 * Checks that feedback from settings and an online message from contact us are sent to the server
 * and that an online message without a contact name is refused. Each test logs in, fills the
 * fields, clicks submit, and then reads the server's stored records or the latest toast.
 */
package cn.belrara.hbdashi.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.FeedBackActivity;
import cn.belrara.hbdashi.activity.OnlineMessageActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the settings, an online message from contact us. */
public class FeedbackTest extends AppTestBase {

    /**
     * Sets the field's text directly, with no focus or key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackReachesTheServer() {
        loginAs("13800000001");
        FeedBackActivity<?> screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(screen, R.id.title, "闪退");
        type(screen, R.id.content, "打开课件时闪退");
        click(screen.findViewById(R.id.submit));
        idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // get(0) works only if this feedback store starts empty in each test, so the first record
        // is the one just sent.
        JsonObject sent = server.items("feedback").get(0);
        assertEquals("闪退", sent.get("title").getAsString());
        assertEquals("打开课件时闪退", sent.get("remark").getAsString());
    }

    @Test
    public void onlineMessageReachesTheServer() {
        loginAs("13800000001");
        OnlineMessageActivity<?> screen = Robolectric.buildActivity(OnlineMessageActivity.class).setup().get();
        type(screen, R.id.title, "合作");
        type(screen, R.id.et_contactname, "张三");
        type(screen, R.id.phone, "13800000001");
        type(screen, R.id.content, "想了解会员");
        click(screen.findViewById(R.id.submit));
        idleUntil(screen::isFinishing);
        // The first online message record is read, on the same assumption that the store starts
        // empty.
        assertEquals("张三", server.items("onlinemessage").get(0).get("contactname").getAsString());
    }

    @Test
    public void onlineMessageWithoutContactIsNotSent() {
        loginAs("13800000001");
        OnlineMessageActivity<?> screen = Robolectric.buildActivity(OnlineMessageActivity.class).setup().get();
        type(screen, R.id.title, "合作");
        type(screen, R.id.content, "想了解会员");
        click(screen.findViewById(R.id.submit));
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        // The screen stays open because the contact check stopped the submit.
        assertFalse(screen.isFinishing());
    }
}
