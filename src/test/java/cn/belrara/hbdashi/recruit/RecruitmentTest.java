/*
 * Drives the recruitment tab and the screens it opens under Robolectric, then checks both what the
 * screens show and the records that `server` holds afterwards. `tab()` hosts `MainFragment2_new`
 * in a bare `AppCompatActivity`. `next()` turns the last started intent into a built activity of
 * the expected class. `shownRow`, `tapRow`, `row` and `withText` find list rows by their visible
 * text after forcing a layout, and `pick()` answers the latest option dialog. Every test except
 * the visitor one calls `loginAs` before building any screen.
 */
package cn.belrara.hbdashi.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CertificateShowActivity;
import cn.belrara.hbdashi.activity.EditorResumeActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.MyResumeActivity;
import cn.belrara.hbdashi.activity.MyResumeListActivity;
import cn.belrara.hbdashi.activity.RecruitmentDetailsActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment2_new;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Tab 2, recruitment: a job seeker finds and applies for jobs and keeps a resume. */
public class RecruitmentTest extends AppTestBase {

    /** The recruitment tab hosted in a plain activity, as MainActivity hosts it. */
    static AppCompatActivity tab() {
        // The theme is applied to the not-yet-created activity, before `setup()` runs `onCreate`,
        // so it is already in effect when content and the fragment's views are inflated.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = c.setup().get();
        // `commitNow` attaches the fragment synchronously, so its views can be looked up on `host`
        // as soon as this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment2_new()).commitNow();
        return host;
    }

    /**
     * Consumes the next started intent, so a second call sees the one started after it. It asserts
     * the target class by name, then builds and sets up that class with the same intent so its
     * extras arrive. If nothing was started, the intent is null and the assertion line throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list row showing text, once the server's reply has filled the list. */
    static View shownRow(Activity a, String text) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The condition calls `row`, which lays the list out again on every check, so rows bound
        // after the server's reply are picked up.
        idleUntil(() -> row(list, text) != null);
        return row(list, text);
    }

    static void tapRow(Activity a, String text) {
        click(shownRow(a, text).findViewById(R.id.click_item));
    }

    /**
     * A `RecyclerView` only creates child views during layout. `measure(0, 0)` passes unspecified
     * specs, and `layout` then fixes a 1080 by 5000 area. Only attached children are searched, so
     * a row that falls below that height yields null.
     */
    static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view, this one included, whose full text equals
     * `text`. Partial matches don't count. Folding the `ViewGroup` test into the loop condition
     * makes leaves return null at once.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks item in the OptionPicker shown last. */
    static void pick(String item) {
        // Waits until the latest alert dialog exists and is showing, since the picker opens only
        // after the tap is handled.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Every position whose item equals `item` is set checked. If none matches, nothing is
        // checked and the positive button is still clicked.
        for (int i = 0; i < list.getCount(); i++) if (list.getItemAtPosition(i).equals(item)) list.setItemChecked(i, true);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first, returning the first view of the given type, starting with `v` itself, or null
     * if there is none.
     */
    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        // `String.valueOf` turns a missing toast into the text "null", so `toast().equals(...)`
        // inside a polling condition never throws before a toast appears.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void seekerPicksAnIndustryAppliesAndCollects() {
        loginAs("13800000005");
        AppCompatActivity host = tab();
        // The count line mirrors the server's job list: three jobs before filtering and one after
        // picking the industry.
        idleUntil(() -> text(host, R.id.tv_count).equals("3份职位"));
        click(host.findViewById(R.id.hangye));
        pick("环保工程");
        idleUntil(() -> text(host, R.id.tv_count).equals("1份职位"));
        tapRow(host, "污水处理工艺工程师");
        RecruitmentDetailsActivity detail = next(host, RecruitmentDetailsActivity.class);
        idleUntil(() -> text(detail, R.id.hangye).equals("环保工程"));
        assertEquals("0516-88880000", text(detail, R.id.tv_contactphone));
        click(detail.findViewById(R.id.tv_jobapply));
        idleUntil(() -> toast().equals("申请成功"));
        // Applying stores an application whose `jobId` is 2, the job just opened, and whose
        // `resumeId` is 1.
        JsonObject application = server.items("application").get(0);
        assertEquals("2", application.get("jobId").getAsString());
        assertEquals("1", application.get("resumeId").getAsString());
        // `CALL_PHONE` is granted before the phone tap so the call path is taken. The confirm
        // button is found by its text, and the resulting intent must carry a `tel:` URI with the
        // number shown on the screen.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.click_tel));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        assertEquals("tel:0516-88880000", shadowOf(detail).getNextStartedActivity().getDataString());
        // The title's right-hand action must be visible before it is tapped to collect the job.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.titleRight).getVisibility());
        click(detail.findViewById(R.id.titleRight));
        idleUntil(() -> toast().equals("收藏成功"));
    }

    @Test
    public void seekerEditsHerResumeAndReadsItBack() throws IOException {
        loginAs("13800000005");
        AppCompatActivity host = tab();
        click(host.findViewById(R.id.my_recruit));
        // The screen starts only after a reply arrives, so the test peeks without consuming and
        // then takes the intent. This seeker already has a resume, so `MyResumeActivity` opens,
        // whereas the seeker without one gets `MyResumeListActivity`.
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MyResumeActivity.class.getName(), opened.getComponent().getClassName());
        // The controller is kept rather than just the activity, so the screen can be paused and
        // resumed later to reload.
        ActivityController<MyResumeActivity> resume = Robolectric.buildActivity(MyResumeActivity.class, opened).setup();
        idleUntil(() -> text(resume.get(), R.id.tv_post).equals("环评工程师"));
        assertEquals("陈静", text(resume.get(), R.id.tv_username));
        click(resume.get().findViewById(R.id.edit_btn));
        EditorResumeActivity editor = next(resume.get(), EditorResumeActivity.class);
        // Reads three private fields of the editor by reflection and waits until all are
        // non-empty, so the lookups that fill them have completed before the form is changed and
        // submitted.
        idleUntil(() -> !ReflectionHelpers.<String>getField(editor, "cityId").isEmpty()
                && !ReflectionHelpers.<String>getField(editor, "monthlyPayId").isEmpty()
                && !ReflectionHelpers.<String>getField(editor, "workyearid").isEmpty());
        ((EditText) editor.findViewById(R.id.et_post)).setText("水处理工程师");
        // The certificate grid is laid out at 1080 by 400 so its first cell exists to be clicked.
        // That click opens a popup, whose album button starts an activity for result.
        RecyclerView certificates = editor.findViewById(R.id.recycler);
        certificates.measure(0, 0);
        certificates.layout(0, 0, 1080, 400);
        click(certificates.getChildAt(0));
        click(shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnChooseFromAlbum));
        // A temporary file with a `.png` suffix stands for the chosen certificate picture.
        File picture = File.createTempFile("certificate", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(new LocalMedia(picture.getPath(), "image/png")));
        // The one-item `LocalMedia` list is delivered under `picture_media` as the result of the
        // activity the editor started for result.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("picture_media", picked));
        click(editor.findViewById(R.id.tv_submit));
        // Finishing is the sign that the submit completed. The saved resume keeps the edited post
        // and a `workYearId` of 3 from the loaded form.
        idleUntil(editor::isFinishing);
        JsonObject saved = server.items("resume").get(0);
        assertEquals("水处理工程师", saved.get("post").getAsString());
        assertEquals("3", saved.get("workYearId").getAsString());
        // Pausing and resuming the resume screen makes it show the new post, which the wait then
        // confirms.
        resume.pause().resume();
        idleUntil(() -> text(resume.get(), R.id.tv_post).equals("水处理工程师"));
        click(resume.get().findViewById(R.id.click_image));
        // The image extra passed to `CertificateShowActivity` must equal the stored image path,
        // and that path keeps the `.png` suffix of the uploaded file.
        assertEquals(saved.get("image").getAsString(), next(resume.get(), CertificateShowActivity.class).getIntent().getStringExtra("image"));
        assertTrue(saved.get("image").getAsString().endsWith(".png"));
    }

    @Test
    public void seekerWithoutResumeIsAskedForOne() {
        // This seeker has no resume, so applying only raises a toast, and no application with uid
        // 1 is stored.
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("id", "1");
        RecruitmentDetailsActivity detail = Robolectric.buildActivity(RecruitmentDetailsActivity.class, intent).setup().get();
        click(detail.findViewById(R.id.tv_jobapply));
        idleUntil(() -> toast().equals("当前暂无简历，请新建"));
        assertTrue(server.items("application").stream().noneMatch(a -> a.get("uid").getAsString().equals("1")));
        AppCompatActivity host = tab();
        click(host.findViewById(R.id.my_recruit));
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // Without a resume, the tab's entry opens the empty resume list rather than the resume
        // screen.
        MyResumeListActivity empty = next(host, MyResumeListActivity.class);
        click(empty.findViewById(R.id.click_add));
        EditorResumeActivity editor = next(empty, EditorResumeActivity.class);
        click(editor.findViewById(R.id.tv_submit));
        // No wait is needed: submitting an empty editor raises its toast during the click itself.
        assertEquals("请选择用户头像", toast());
    }

    @Test
    public void visitorSeesJobsAndIsSentToLogin() {
        // No `loginAs`, so the job list loads for a visitor, and tapping a row starts
        // `LoginActivity` instead of the details screen.
        AppCompatActivity host = tab();
        tapRow(host, "环境检测员");
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
