/*
 * Drives the role application screen for a VIP: a full writer application that ends in a stored
 * record pending review, and a submission with no name that is refused. The full test fills the
 * text fields, picks options from two alert dialogs and a city from a list dialog. The field of
 * work comes from a second screen, handed back with handBack. After submitting, the test finds the
 * stored application on the server by the user's id.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ImproveInfoActivity;
import cn.belrara.hbdashi.activity.MajorActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A VIP applies for the writer role; the application waits for review. */
public class RoleApplyTest extends MeTestBase {

    /**
     * The screen takes the role type and state "-1", the same extras the me tab's writer row
     * sends.
     */
    private static ImproveInfoActivity<?> open(String type) {
        return Robolectric.buildActivity(ImproveInfoActivity.class,
                new Intent().putExtra("type", type).putExtra("state", "-1")).setup().get();
    }

    @Test
    public void writerApplicationIsStoredForReview() {
        JsonObject user = loginAs("13800000007");
        ImproveInfoActivity<?> apply = open("写手");
        ((EditText) apply.findViewById(R.id.name)).setText("王五");
        click(apply.findViewById(R.id.technical));
        // The title dialog is kept so the wait below can tell when the year tap has shown a newer
        // dialog. Without that wait, pickFirstOption could confirm the old dialog again.
        AlertDialog titles = ShadowAlertDialog.getLatestAlertDialog();
        pickFirstOption();
        click(apply.findViewById(R.id.year));
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != titles);
        pickFirstOption();
        ((EditText) apply.findViewById(R.id.e_mail)).setText("w5@example.com");
        ((EditText) apply.findViewById(R.id.link_type)).setText("13800000007");

        click(apply.findViewById(R.id.city));
        Dialog cities = ShadowDialog.getLatestDialog();
        // The city dialog's list is found by walking its window's view tree with list().
        ListView places = list(cities.getWindow().getDecorView());
        idleUntil(() -> places.getCount() > 0);
        // The first row is tapped twice, and only after both taps does the test expect the city
        // field to be filled.
        places.performItemClick(null, 0, 0);
        places.performItemClick(null, 0, 0);
        TextView city = apply.findViewById(R.id.city);
        assertFalse(city.getText().toString().isEmpty());

        click(apply.findViewById(R.id.major));
        MajorActivity major = next(apply, MajorActivity.class);
        ((EditText) major.findViewById(R.id.major_edt)).setText("环评报告编写");
        click(major.findViewById(R.id.save));
        handBack(apply, major);

        click(apply.findViewById(R.id.submit));
        idleUntil(apply::isFinishing);
        assertTrue(apply.isFinishing());
        JsonObject stored = server.items("roleapply").stream()
                .filter(a -> a.get("uid").getAsString().equals(user.get("id").getAsString())).findFirst().get();
        // For a writer application the stored role is "2" and auditState is "0". Territory holds
        // the text entered on the second screen.
        assertEquals("2", stored.get("role").getAsString());
        assertEquals("0", stored.get("auditState").getAsString());
        assertEquals("环评报告编写", stored.get("territory").getAsString());
        assertFalse(stored.get("cityID").getAsString().isEmpty());
    }

    @Test
    public void applicationNeedsAName() {
        loginAs("13800000007");
        ImproveInfoActivity<?> apply = open("专家");
        // The count is taken before submitting, so the test can show that the nameless submit
        // added no application.
        int before = server.items("roleapply").size();
        click(apply.findViewById(R.id.submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.items("roleapply").size());
    }
}
