package cn.belrara.hbdashi.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;

import com.google.gson.JsonObject;


import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the account screens' tests share: typing, pickers, the photo picker, started screens. */
abstract class AccountTestBase extends AppTestBase {

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static JsonObject user(String mobile) {
        return server.items("user").stream().filter(u -> mobile.equals(u.get("mobile").getAsString())).findFirst().get();
    }

    /** The screen that screen starts next, once the server's reply has led there. */
    static Intent next(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Taps the row that opens an OptionPicker, then confirms its first option. */
    static void pickFirst(Activity screen, int rowId) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(screen.findViewById(rowId));
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }


    /** Fills MyUserinfoActivity's required fields: a major field, education, work years, title, names, email. */
    static void completeProfile(Activity screen, String name) {
        ViewGroup tags = screen.findViewById(R.id.id_flowlayout);
        idleUntil(() -> tags.getChildCount() > 0);
        click(tags.getChildAt(0));
        pickFirst(screen, R.id.click_educationid);
        pickFirst(screen, R.id.click_workyearid);
        pickFirst(screen, R.id.click_professionaltitle);
        type(screen, R.id.et_username, name);
        type(screen, R.id.et_nickname, name);
        type(screen, R.id.et_email, "a@example.com");
    }
}
