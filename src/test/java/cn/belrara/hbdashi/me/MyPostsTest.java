/*
 * Opens my posts from the me tab and checks each kind of post on its own pager page. kind() opens
 * the screen, picks a kind from the popup, confirms the pager moved and waits for that page's list
 * to fill. The tests then act on the first row: they edit a need and reopen it, read the date
 * labels of two kinds, delete a need, and open a question's and an answer's details. Popup rows
 * pair with pages as click1→0, click2→1, click4→3, click5→4, click6→5, click7→6.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.AnswerDetailsActivity;
import cn.belrara.hbdashi.activity.CooperationDetialActivity;
import cn.belrara.hbdashi.activity.HaveAnswerDetailsActivity;
import cn.belrara.hbdashi.activity.MyReleaseActivity;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.BaseRecyclerFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My posts by kind: a need edited and read back, a need deleted, my questions and answers opened. */
public class MyPostsTest extends MeRowsTestBase {

    /** My posts, opened from the me tab, on the kind the popup's row picks. */
    private BaseRecyclerFragment kind(int popupRow, int position) {
        // Opens the screen from the me tab's row, so it gets the same intent the tab sends.
        MyReleaseActivity posts = open(R.id.click_myrelease, MyReleaseActivity.class).get();
        click(posts.findViewById(R.id.click_zhankai));
        // The kinds are rows in a popup window that the expand tap opens, so the row is looked up
        // in the latest popup's content view.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(popupRow));
        assertEquals(position, posts.viewPager.getCurrentItem());
        // The pager's adapter holds the fragment for each page, so the fragment is read from it to
        // reach its list and adapter.
        BaseRecyclerFragment list = (BaseRecyclerFragment) ((BasePageFragmentAdapter) posts.viewPager.getAdapter()).getItem(position);
        // mAdapter is null-checked first, because the fragment may not have its adapter yet when
        // the wait starts.
        idleUntil(() -> list.mAdapter != null && !list.mAdapter.getData().isEmpty());
        return list;
    }

    private static CooperationDetialActivity edit(Intent intent) {
        CooperationDetialActivity need = Robolectric.buildActivity(CooperationDetialActivity.class, intent).setup().get();
        EditText linkman = need.findViewById(R.id.linkman);
        // The contact field turning non-empty marks that the need's details have loaded into the
        // form.
        idleUntil(() -> linkman.getText().length() > 0);
        return need;
    }

    private static String text(CooperationDetialActivity need, int id) {
        return ((TextView) need.findViewById(id)).getText().toString();
    }

    @Test
    public void needEditedIsReadBackAndKeepsItsKind() {
        loginAs("13800000002");
        BaseRecyclerFragment detection = kind(R.id.click6, 5);
        // The edit button on the first row starts the detail screen. Its intent is kept so the
        // same need can be reopened after saving.
        click(row(detection.recyclerView, 0).findViewById(R.id.redact));
        Intent intent = shadowOf(detection.getActivity()).getNextStartedActivity();
        CooperationDetialActivity need = edit(intent);
        assertEquals("20000", text(need, R.id.money));
        assertEquals("检测分包", text(need, R.id.object_type));

        ((EditText) need.findViewById(R.id.money)).setText("25000");
        ((EditText) need.findViewById(R.id.content)).setText("增加总磷检测");
        click(need.findViewById(R.id.push));
        // The first business record is the need being edited. The wait ends when the push has
        // stored the new money value.
        JsonObject stored = server.items("business").get(0);
        idleUntil(() -> stored.get("money").getAsString().equals("25000"));
        assertEquals("增加总磷检测", stored.get("introduce").getAsString());
        // After saving, the stored record still has type "1", which shows as the subcontract kind,
        // and auditState is "0".
        assertEquals("1", stored.get("type").getAsString());
        assertEquals("0", stored.get("auditState").getAsString());

        // Reopening with the same intent must show the new values, so they have to come back from
        // the stored record.
        CooperationDetialActivity again = edit(intent);
        assertEquals("25000", text(again, R.id.money));
        assertEquals("增加总磷检测", text(again, R.id.content));
    }

    @Test
    public void myWriterAndStewardDemandsLabelTheirDates() {
        loginAs("13800000002");
        // The writer kind labels its date field as project time and shows a date. The steward kind
        // labels it as service period and shows a month count.
        View writer = row(kind(R.id.click5, 4).recyclerView, 0);
        assertEquals("项目时间", ((TextView) writer.findViewById(R.id.text01)).getText().toString());
        assertEquals("2024-06-30", ((TextView) writer.findViewById(R.id.item_t)).getText().toString());
        View steward = row(kind(R.id.click4, 3).recyclerView, 0);
        assertEquals("服务期", ((TextView) steward.findViewById(R.id.text01)).getText().toString());
        assertEquals("12个月", ((TextView) steward.findViewById(R.id.item_t)).getText().toString());
    }

    @Test
    public void deletedNeedLeavesItsList() {
        loginAs("13800000002");
        BaseRecyclerFragment transfer = kind(R.id.click7, 6);
        // Deleting the first row is waited on through the success toast. The list is then empty
        // and the server no longer has the business with id "2".
        click(row(transfer.recyclerView, 0).findViewById(R.id.delete));
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, transfer.mAdapter.getData().size());
        assertFalse(server.items("business").stream().anyMatch(b -> b.get("id").getAsString().equals("2")));
    }

    @Test
    public void myQuestionAndMyAnswerOpenTheirDetails() {
        loginAs("13800000001");
        BaseRecyclerFragment questions = kind(R.id.click1, 0);
        click(row(questions.recyclerView, 0).findViewById(R.id.click_item));
        Intent intent = shadowOf(questions.getActivity()).getNextStartedActivity();
        // The question row sends title "0" to the details screen, whose list is then expected to
        // hold one entry.
        assertEquals("0", intent.getStringExtra("title"));
        HaveAnswerDetailsActivity question = Robolectric.buildActivity(HaveAnswerDetailsActivity.class, intent).setup().get();
        idleUntil(() -> question.mAdapter.getData().size() == 1);
        assertEquals("生化池污泥膨胀怎么处理？", ((TextView) question.findViewById(R.id.tv_content)).getText().toString());

        // open() builds a tab only when none exists, so the second kind() reuses the tab and host.
        // The answers come from the new posts screen, opened under this second login.
        loginAs("13800000003");
        BaseRecyclerFragment answers = kind(R.id.click2, 1);
        click(row(answers.recyclerView, 0).findViewById(R.id.click_item));
        intent = shadowOf(answers.getActivity()).getNextStartedActivity();
        // An answer row starts AnswerDetailsActivity with the answer's id "1" and answerState
        // "free".
        assertEquals(AnswerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("free", intent.getStringExtra("answerState"));
    }
}
