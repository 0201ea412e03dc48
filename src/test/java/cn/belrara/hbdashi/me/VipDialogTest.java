/*
 * Shows the VIP dialog over a bare activity, taps its open button and checks which screen it
 * starts: recharge for a logged-in user, login otherwise.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.popwindow.VIPDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The VIP gate's dialog sends to recharging, or to logging in first. */
public class VipDialogTest extends MeTestBase {

    private static Intent open() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VIPDialog dialog = new VIPDialog(screen);
        dialog.show();
        click(dialog.findViewById(R.id.open));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The started intent is looked for on the activity first, then on the application, so the
        // test finds it whichever context the dialog starts from.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loggedInUserGoesToRecharge() {
        loginAs("13800000001");
        assertEquals(VIPRechargeActivity.class.getName(), open().getComponent().getClassName());
    }

    @Test
    public void loggedOutUserLogsInFirst() {
        // There is no loginAs call here, so the dialog is expected to send to the login screen.
        assertEquals(LoginActivity.class.getName(), open().getComponent().getClassName());
    }
}
