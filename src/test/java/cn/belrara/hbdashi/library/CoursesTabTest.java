/*
 * Exercises the courses tab (MainFragment3 hosted in a bare FragmentActivity) and the course
 * detail, handout PDF and payment screens it leads to, for a logged-in user. The helper tab()
 * builds the host and returns its decor view. The helpers inherited from LibraryTestBase locate
 * list rows, wait for started Intents, accept the latest alert and wait for a given toast. The
 * host field is what later started(host) calls read Intents from.
 */
package cn.belrara.hbdashi.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.CoursePdfShowActivity;
import cn.belrara.hbdashi.activity.CoursewareDetailsActivity;
import cn.belrara.hbdashi.activity.PayActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CoursesTabTest extends LibraryTestBase {
    /**
     * Set by each tab() call, so tab() must run before started(host).
     */
    private FragmentActivity host;

    /** Tab 3 as MainActivity shows it: MainFragment3 in a plain activity. */
    private View tab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment3()).commitNow();
        return host.getWindow().getDecorView();
    }

    /**
     * Returns the tv_title text of the row at position, waiting through row until that row has
     * been laid out.
     */
    private static String title(View root, int position) {
        return ((TextView) row(root, position, R.id.tv_title)).getText().toString();
    }

    @Test
    public void hottestCourseIsWatchedAndCollected() {
        loginAs("13800000001");
        View tab = tab();
        assertEquals("污水处理厂提标改造", title(tab, 0));
        // Tapping btn1, then clicking entry 1 of the ListView that is the first child of lv1,
        // changes the list. The wait holds until row 1 reads "化工废水处理实务".
        click(tab.findViewById(R.id.btn1));
        ((ListView) ((ViewGroup) tab.findViewById(R.id.lv1)).getChildAt(0)).performItemClick(null, 1, 1);
        idleUntil(() -> title(tab, 1).equals("化工废水处理实务"));
        click(row(tab, 1, R.id.click_item));
        Intent intent = started(host);
        assertEquals("1", intent.getStringExtra("id"));
        CoursewareDetailsActivity details = Robolectric.buildActivity(CoursewareDetailsActivity.class, intent).setup().get();
        TextView collect = details.findViewById(R.id.collect);
        // The detail's collect label first settles at "收藏" and then reads "已收藏" after collect_l is
        // tapped.
        idleUntil(() -> collect.getText().toString().equals("收藏"));
        click(details.findViewById(R.id.collect_l));
        idleUntil(() -> collect.getText().toString().equals("已收藏"));
        assertEquals("收藏成功", tipAfter("收藏成功"));
    }

    @Test
    public void handoutIsReadAndCollected() {
        loginAs("13800000001");
        View tab = tab();
        click(tab.findViewById(R.id.click_cooperation));
        assertEquals("冶金行业环评讲义", title(tab, 1));
        click(row(tab, 1, R.id.click_item));
        Intent intent = started(host);
        assertEquals(server.baseUrl() + "files/doc.pdf", intent.getStringExtra("pdf"));
        // Both storage permissions are granted on the application's shadow before the PDF screen
        // is set up. The test then waits until load_icon is GONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CoursePdfShowActivity pdf = Robolectric.buildActivity(CoursePdfShowActivity.class, intent).setup().get();
        idleUntil(() -> pdf.findViewById(R.id.load_icon).getVisibility() == View.GONE);
        click(pdf.findViewById(R.id.click_collect));
        assertEquals("收藏成功", tipAfter("收藏成功"));
    }

    @Test
    public void paidCourseEndsInTheUnpaidAnswer() {
        loginAs("13800000001");
        View tab = tab();
        click(row(tab, 0, R.id.click_item));
        // Row 0 is a paid course: the tap asks "确认购买此课件？", and accepting starts PayActivity, which
        // shows "19.9".
        assertEquals("确认购买此课件？", confirm());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started(host)).setup().get();
        assertEquals("19.9", ((TextView) pay.findViewById(R.id.pay_money)).getText().toString());
        click(pay.findViewById(R.id.to_pay));
        assertEquals("待支付", tipAfter("待支付"));
        // Paying ends at the "待支付" toast, and the first order on the server is recorded with
        // "what" set to "courseware".
        assertEquals("courseware", server.items("order").get(0).get("what").getAsString());
    }

    @Test
    public void courseBoughtFromItsDetailKeepsItsRecommendationsOnce() {
        loginAs("13800000001");
        CoursewareDetailsActivity details = Robolectric.buildActivity(CoursewareDetailsActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        TextView buy = details.findViewById(R.id.buy);
        RecyclerView related = details.findViewById(R.id.recyclerView);
        idleUntil(() -> buy.getText().toString().equals("立即购买"));
        assertEquals(2, related.getAdapter().getItemCount());
        click(buy);
        assertEquals("确认购买此课件？", confirm());
        // receiveResult returns RESULT_OK for the started pay Intent to the detail. Afterwards the
        // related list must still hold 2 items, not a doubled set.
        shadowOf(details).receiveResult(started(details), Activity.RESULT_OK, null);
        idleUntil(() -> true);
        assertEquals(2, related.getAdapter().getItemCount());
    }
}
