/*
 * Drives the profile editor against the test server held by the base class, checking that edits
 * reach the stored user, that the expertise text is capped, that a profile without a major field
 * is refused and that certificate images are listed. The editor helper logs in, starts the editor
 * with the head image and nickname taken from the logged-in user's record, and holds the test
 * until the tag layout has children. editText handles the round trip to a child text page and
 * hands that page's result back to the editor. Every test that edits clicks the title's right
 * button before changing anything.
 */
package cn.belrara.hbdashi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CertificateShowActivity;
import cn.belrara.hbdashi.activity.EditorUserPerfectinfoActivity;
import cn.belrara.hbdashi.activity.PersonalGoodActivity;
import cn.belrara.hbdashi.activity.PersonalProfileActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends AccountTestBase {

    /** The profile editor as the me tab opens it, once the user's profile and the lists are in. */
    private static EditorUserPerfectinfoActivity editor(String mobile) {
        JsonObject user = loginAs(mobile);
        // Both extras are read from the logged-in user's JSON; a record missing "headImg" or
        // "nickname" makes get return null, and getAsString then throws before the editor is
        // built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorUserPerfectinfoActivity.class)
                .putExtra("headimg", user.get("headImg").getAsString())
                .putExtra("nickname", user.get("nickname").getAsString());
        EditorUserPerfectinfoActivity editor = Robolectric.buildActivity(EditorUserPerfectinfoActivity.class, intent).setup().get();
        ViewGroup tags = editor.findViewById(R.id.id_flowlayout);
        // The tags fill in only after setup, so the editor is returned only once the flow layout
        // has children; profileWithoutAMajorFieldIsRefused clicks child 0 and needs it to exist.
        idleUntil(() -> tags.getChildCount() > 0);
        return editor;
    }

    /** Opens a text page of the editor, types text into it and saves it back. */
    private static void editText(Activity editor, int rowId, Class<? extends Activity> page, String text) {
        // The row click must start the expected page with a "state" extra of 1, and the page is
        // then built from that same intent, so it sees exactly what the editor sent.
        click(editor.findViewById(rowId));
        Intent intent = next(editor);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("state", 0));
        Activity screen = Robolectric.buildActivity(page, intent).setup().get();
        type(screen, R.id.et_content, text);
        click(screen.findViewById(R.id.tv_save));
        // The page is built on its own, so its result is not delivered to the editor; passing the
        // page's result code and intent through receiveResult reaches the editor's
        // onActivityResult, which is what fills the row label checked after the profile text is
        // saved.
        shadowOf(editor).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void editedProfileIsSaved() throws Exception {
        // The educationId is set by pickFirst, but workYearId and majorFieldId are not touched by
        // any step here, so their expected values are the ones the save must carry over unchanged.
        EditorUserPerfectinfoActivity editor = editor("13800000003");
        // The first titleRight click comes before any typing and the second one submits; the test
        // depends on that pairing.
        click(editor.findViewById(R.id.titleRight));
        type(editor, R.id.et_username, "王建军");
        click(editor.findViewById(R.id.click_headimg));
        pickPicture(editor);
        pickFirst(editor, R.id.click_educationid);
        editText(editor, R.id.click_begoodat, PersonalGoodActivity.class, "烟气脱硫");
        editText(editor, R.id.click_personprofile, PersonalProfileActivity.class, "二十年水处理经验");
        // The label changes only because editText fed the profile page's result back, so this
        // checks that the editor took in the text.
        assertEquals("已填写", ((TextView) editor.findViewById(R.id.tv_personprofile)).getText().toString());
        click(editor.findViewById(R.id.titleRight));
        // The server record is read only after the editor finishes, so the save has already
        // happened when the assertions run.
        idleUntil(editor::isFinishing);

        JsonObject user = user("13800000003");
        assertEquals("王建军", user.get("userName").getAsString());
        assertEquals("烟气脱硫", user.get("beGoodAt").getAsString());
        assertEquals("二十年水处理经验", user.get("personProfile").getAsString());
        assertEquals("1", user.get("educationId").getAsString());
        assertEquals("4", user.get("workYearId").getAsString());
        assertEquals("1,2", user.get("majorFieldId").getAsString());
        // A picture was picked for the head image, so the stored head image must no longer equal
        // this URL; the placeholder is swapped for the server's base URL before comparing.
        assertNotEquals("{base}files/img3.png".replace("{base}", server.baseUrl()), user.get("headImg").getAsString());
    }

    @Test
    public void goodAtTextPastTheLimitIsCut() {
        EditorUserPerfectinfoActivity editor = editor("13800000003");
        click(editor.findViewById(R.id.titleRight));
        click(editor.findViewById(R.id.click_begoodat));
        Activity screen = Robolectric.buildActivity(PersonalGoodActivity.class, next(editor)).setup().get();
        // A 501-character string is built by replacing each NUL of a 501-length char array, one
        // character past the 500 limit checked below.
        type(screen, R.id.et_content, new String(new char[501]).replace('\0', '水'));
        // The field keeps 500 characters and the counter shows 500, so the extra character is
        // dropped rather than the whole input being refused.
        assertEquals(500, ((TextView) screen.findViewById(R.id.et_content)).getText().length());
        assertEquals("500", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void profileWithoutAMajorFieldIsRefused() {
        // This user's stored name still holds its original value at the end, which is how the test
        // shows that nothing was sent.
        EditorUserPerfectinfoActivity editor = editor("13800000001");
        click(editor.findViewById(R.id.titleRight));
        type(editor, R.id.et_username, "张三");
        // Clicking the first tag toggles it; the expected toast shows that for this user this
        // leaves no major field chosen.
        click(((ViewGroup) editor.findViewById(R.id.id_flowlayout)).getChildAt(0));
        click(editor.findViewById(R.id.titleRight));
        assertEquals("请选择专业方向", toast());
        // An unchanged name on the server proves the refusal happened before any save request.
        assertEquals("张明", user("13800000001").get("userName").getAsString());
    }

    @Test
    public void certificatesAreShown() {
        // The server record is changed before the editor opens so that the editor reads two
        // comma-separated image URLs.
        user("13800000004").addProperty("titleCertificateImg", server.baseUrl() + "files/img1.png," + server.baseUrl() + "files/img2.png");
        EditorUserPerfectinfoActivity editor = editor("13800000004");
        click(editor.findViewById(R.id.ckick_certificateimg));
        Intent intent = next(editor);
        assertEquals(CertificateShowActivity.class.getName(), intent.getComponent().getClassName());
        Activity show = Robolectric.buildActivity(CertificateShowActivity.class, intent).setup().get();
        // The grid's child count equals the number of URLs in the comma list, here 2.
        assertEquals(2, ((ViewGroup) show.findViewById(R.id.nineGrid)).getChildCount());
    }
}
