/*
 * Tests the cooperation screen: browsing suppliers, publishing a need that appears in lists once
 * the server approves it, refusing a need without a type, and sending a user without VIP to
 * recharge. open() starts the screen the way the home screen does, with the server's need type
 * titles as a JSON array. Server records are checked directly through server.items after each
 * action.
 */
package cn.belrara.hbdashi.company;

import static cn.belrara.hbdashi.company.SpecialistTest.row;
import static cn.belrara.hbdashi.company.SpecialistTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ConmanyInfoActivity;
import cn.belrara.hbdashi.activity.CooperationActivity;
import cn.belrara.hbdashi.activity.InstitutionsRecyclerActivity;
import cn.belrara.hbdashi.activity.MyBusinessListActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CooperationTest extends AppTestBase {

    /** As the home screen opens it: the titles of the need types as a JSON array. */
    private CooperationActivity<?> open() {
        // The business type records are mapped to their title strings, and Gson turns the list
        // into a JSON array string for the "json" extra.
        List<String> titles = server.items("businesstype").stream().map(t -> t.get("title").getAsString()).collect(Collectors.toList());
        return Robolectric.buildActivity(CooperationActivity.class, new Intent().putExtra("json", new Gson().toJson(titles))).setup().visible().get();
    }

    @Test
    public void publishANeedThatIsListedOnceReviewed() throws Exception {
        loginAs("13800000002");
        CooperationActivity<?> a = open();
        ViewPager suppliers = a.findViewById(R.id.viewpager01);
        idleUntil(() -> suppliers.getAdapter() != null);
        // The supplier pager's first page is a GridView, and item 0 is expected to open company
        // "2".
        GridView grid = (GridView) suppliers.getChildAt(0);
        grid.performItemClick(null, 0, 0);
        Intent company = shadowOf(a).getNextStartedActivity();
        assertEquals(ConmanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("2", company.getStringExtra("id"));
        click(a.findViewById(R.id.supplier));
        // The supplier button launches the institution list, which is built from that intent so
        // that a row click can be checked for the same company id.
        InstitutionsRecyclerActivity suppliersList = Robolectric.buildActivity(InstitutionsRecyclerActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().visible().get();
        RecyclerView companies = suppliersList.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(companies) > 0);
        row(companies, 0).findViewById(R.id.click_item).performClick();
        assertEquals("2", shadowOf(suppliersList).getNextStartedActivity().getStringExtra("id"));

        click(a.findViewById(R.id.object_type));
        // Confirming without choosing keeps the type the dialog starts on, which the next line
        // expects to be the detection subcontract title.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("检测分包", ((TextView) a.findViewById(R.id.object_type)).getText().toString());
        ((TextView) a.findViewById(R.id.linkman)).setText("张工");
        ((TextView) a.findViewById(R.id.link_phone)).setText("13912345678");
        ((TextView) a.findViewById(R.id.money)).setText("8000");
        ((TextView) a.findViewById(R.id.content)).setText("土壤重金属检测分包");
        click(a.findViewById(R.id.push));
        // An emptied content field is the sign that publishing succeeded, so the server check runs
        // only after that.
        idleUntil(() -> ((TextView) a.findViewById(R.id.content)).getText().length() == 0);
        // The new need is found by its content text; type "1" matches the chosen type, and
        // auditState "0" means it has not yet been reviewed.
        JsonObject need = server.items("business").stream().filter(b -> b.get("introduce").getAsString().equals("土壤重金属检测分包")).findFirst().get();
        assertEquals("1", need.get("type").getAsString());
        assertEquals("0", need.get("auditState").getAsString());
        // The need is approved on the server before the lists are read, since only then is it
        // expected to be listed.
        server.review("business", need.get("id").getAsString(), true);

        Fragment first = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView needs = first.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> rows(needs) > 0);
        // The last row of the first page's list carries the look-more button that opens the full
        // list for that type.
        row(needs, rows(needs) - 1).findViewById(R.id.look_more).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(MyBusinessListActivity.class.getName(), more.getComponent().getClassName());
        MyBusinessListActivity<?> list = Robolectric.buildActivity(MyBusinessListActivity.class, more).setup().visible().get();
        // The list must hold more than one row, and the newly approved need is expected at row 0.
        idleUntil(() -> rows(list.findViewById(R.id.recyclerView)) > 1);
        assertEquals("检测分包", ((TextView) list.findViewById(R.id.titleContent)).getText().toString());
        assertEquals("土壤重金属检测分包", ((TextView) row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.title)).getText().toString());
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.item).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(served(page.getStringExtra("url")).contains("土壤重金属检测分包"));
    }

    @Test
    public void aNeedWithoutTypeIsNotPublished() {
        loginAs("13800000002");
        CooperationActivity<?> a = open();
        ((TextView) a.findViewById(R.id.linkman)).setText("张工");
        // The need count is taken before the push so that the test can show nothing was added.
        int before = server.items("business").size();
        click(a.findViewById(R.id.push));
        assertEquals("请选择项目类型", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.items("business").size());
    }

    @Test
    public void aUserWithoutVipIsOfferedTheRecharge() {
        loginAs("13800000001");
        MyBusinessListActivity<?> list = Robolectric.buildActivity(MyBusinessListActivity.class,
                new Intent().putExtra("type", "2")).setup().visible().get();
        idleUntil(() -> rows(list.findViewById(R.id.recyclerView)) > 0);
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.item).performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(VIPRechargeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
