/*
 * Tests the expert screens: listing experts and needs, following an expert, posting a demand for
 * experts, refusing a demand without a project type, and the login redirect when following while
 * logged out. It also holds the static rows, row and text helpers that the other company tests
 * import. The tests drive the screens through Robolectric and check both the UI and the server's
 * demand records.
 */
package cn.belrara.hbdashi.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.HairNeedsActivity;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.ProjectTypeActivity;
import cn.belrara.hbdashi.activity.SpecialistActivity;
import cn.belrara.hbdashi.activity.SpecialistDetailsActivity;
import cn.belrara.hbdashi.activity.SpecialistMoreActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SpecialistTest extends AppTestBase {

    static int rows(RecyclerView list) {
        // Counting the adapter's data, not the laid-out children, gives the number of items even
        // before layout; the cast expects a BaseQuickAdapter, and a list without an adapter
        // throws.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    static View row(RecyclerView list, int position) {
        // View holders exist only for rows that have been laid out, so the list is measured at
        // 1080 pixels wide with an unbounded height and laid out first; without it
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void findAnExpertAndFollowHim() throws Exception {
        loginAs("13800000007");
        SpecialistActivity<?> list = Robolectric.buildActivity(SpecialistActivity.class,
                new Intent().putExtra("type", "找专家")).setup().visible().get();
        idleUntil(() -> rows(list.findViewById(R.id.recyclerView)) > 0);
        assertTrue(rows(list.findViewById(R.id.need_list)) > 0);
        // The first row of the main list is expected to be the expert list header with its more
        // label.
        assertEquals("专家列表", ((TextView) row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.item_more)).getText().toString());

        View need = row(list.findViewById(R.id.need_list), 0);
        // On a need row, item_more opens the full list, while the item itself opens a web page
        // whose served content contains that row's title.
        need.findViewById(R.id.item_more).performClick();
        assertEquals(SpecialistMoreActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        need.findViewById(R.id.item).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(served(page.getStringExtra("url")).contains(((TextView) need.findViewById(R.id.item_title)).getText().toString()));
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.item_l).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialistDetailsActivity.class.getName(), open.getComponent().getClassName());

        SpecialistDetailsActivity person = Robolectric.buildActivity(SpecialistDetailsActivity.class, open).setup().get();
        idleUntil(() -> text(person, R.id.tv_focus).length() > 0);
        // A fresh page for an expert not yet followed shows the follow label, which changes once
        // the click's request returns.
        assertEquals("＋关注", text(person, R.id.tv_focus));
        click(person.findViewById(R.id.tv_focus));
        idleUntil(() -> text(person, R.id.tv_focus).equals("已关注"));

        // A second page built from the same intent shows the followed state, so the follow is kept
        // on the server and not only in the first page.
        SpecialistDetailsActivity again = Robolectric.buildActivity(SpecialistDetailsActivity.class, open).setup().get();
        idleUntil(() -> text(again, R.id.tv_focus).length() > 0);
        assertEquals("已关注", text(again, R.id.tv_focus));
    }

    @Test
    public void postADemandForAnExpert() {
        JsonObject user = loginAs("13800000007");
        HairNeedsActivity<?> form = Robolectric.buildActivity(HairNeedsActivity.class,
                new Intent().putExtra("type", "找专家")).setup().get();
        click(form.findViewById(R.id.project_type));
        Intent pick = shadowOf(form).getNextStartedActivity();
        ProjectTypeActivity<?> types = Robolectric.buildActivity(ProjectTypeActivity.class, pick).setup().visible().get();
        idleUntil(() -> rows(types.findViewById(R.id.recyclerView)) > 0);
        row(types.findViewById(R.id.recyclerView), 0).findViewById(R.id.item).performClick();
        // Picking a type finishes the type screen, and its result is fed back with RESULT_OK
        // because Robolectric does not return it by itself.
        assertTrue(types.isFinishing());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());

        ((TextView) form.findViewById(R.id.project_title)).setText("除尘系统验收评审");
        ((TextView) form.findViewById(R.id.specialist_count)).setText("3");
        ((TextView) form.findViewById(R.id.linkman)).setText("王工");
        ((TextView) form.findViewById(R.id.phone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.meeting_time)).setText("2024-06-01  09:30");
        ((TextView) form.findViewById(R.id.meeting_address)).setText("徐州市");
        ((TextView) form.findViewById(R.id.with_gift)).setText("1500");
        int before = server.items("demand").size();
        click(form.findViewById(R.id.next));
        idleUntil(form::isFinishing);
        // Exactly one demand must be added, with role "1", the logged-in user's id and the count
        // typed into specialist_count.
        assertEquals(before + 1, server.items("demand").size());
        JsonObject d = server.items("demand").stream().filter(o -> o.get("title").getAsString().equals("除尘系统验收评审")).findFirst().get();
        assertEquals("1", d.get("role").getAsString());
        assertEquals(user.get("id").getAsString(), d.get("uid").getAsString());
        assertEquals("3", d.get("expertCount").getAsString());
        // A non-empty projectTypeId shows that the picked type came back through the result.
        assertTrue(d.get("projectTypeId").getAsString().length() > 0);
    }

    @Test
    public void aDemandWithoutProjectTypeIsNotSent() {
        loginAs("13800000007");
        HairNeedsActivity<?> form = Robolectric.buildActivity(HairNeedsActivity.class,
                new Intent().putExtra("type", "找专家")).setup().get();
        ((TextView) form.findViewById(R.id.project_title)).setText("评审");
        ((TextView) form.findViewById(R.id.linkman)).setText("王工");
        ((TextView) form.findViewById(R.id.phone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.with_gift)).setText("1500");
        // The demand count taken before the click lets the test show that nothing was sent.
        int before = server.items("demand").size();
        click(form.findViewById(R.id.next));
        assertEquals("请输入项目类型", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.items("demand").size());
    }

    @Test
    public void followingWhenLoggedOutOpensLogin() {
        // Without loginAs the user is logged out, so the follow click is expected to open the
        // login screen.
        SpecialistDetailsActivity person = Robolectric.buildActivity(SpecialistDetailsActivity.class,
                new Intent().putExtra("id", "3").putExtra("type", "找专家")).setup().get();
        click(person.findViewById(R.id.tv_focus));
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
    }
}
