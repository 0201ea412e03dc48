/*
 * Checks the points and messages screens, both opened from the me tab's rows. The points test
 * waits for one record, reads the total and the record's row, then opens the rule dialog and
 * checks the page it loads. The messages test builds the tab with three unread and opens the
 * messages. It checks the stored unread count and the mail's state on the server, then pauses and
 * resumes the tab's host until the badge is hidden.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.MyIntegralActivity;
import cn.belrara.hbdashi.activity.MyMaillistActivity;
import cn.belrara.hbdashi.myretrofit.bean.UserMymaillistBean;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The points with their records and rule; the messages, whose reading clears the unread count. */
public class PointsAndMessagesTest extends MeRowsTestBase {

    @After
    public void noUnread() {
        // The unread count is static and set by the messages test, so it is reset after each test.
        Constant.noReadNum = 0;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsAndRecordsShowAndTheRuleOpens() {
        loginAs("13800000007");
        MyIntegralActivity points = open(R.id.click_integral, MyIntegralActivity.class).get();
        idleUntil(() -> points.mAdapter.getData().size() == 1);
        // The total of 30 matches the single record's +30.
        assertEquals("30", ((TextView) points.findViewById(R.id.myIntegral)).getText().toString());
        View record = row(points.recyclerView, 0);
        assertEquals("APP登录", text(record, R.id.tv_name));
        assertEquals("+30", text(record, R.id.item_integral));

        click(points.findViewById(R.id.titleRight));
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.rule_web);
        // The rule dialog's web view loads integralrule.aspx under the test server's base URL.
        assertEquals(server.baseUrl() + "integralrule.aspx", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void readingTheMessagesClearsTheTabsUnreadBadge() {
        loginAs("13800000001");
        Constant.noReadNum = 3;
        // meTab() also stores the tab and its host in fields. The next line and the later pause
        // and resume rely on them.
        View badge = meTab().getView().findViewById(R.id.noread);
        TextView name = tab.getView().findViewById(R.id.tv_username);
        // Waiting for the user name ensures the user's info has loaded before the badge is
        // checked.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals(View.VISIBLE, badge.getVisibility());

        MyMaillistActivity mails = open(R.id.click_message, MyMaillistActivity.class).get();
        idleUntil(() -> mails.mAdapter.getData().size() == 1);
        assertEquals("欢迎使用本平台", ((UserMymaillistBean.Data) mails.mAdapter.getData().get(0)).content);
        // After the messages load, the stored unread count is 0 and the mail is marked read on the
        // server with state "1".
        assertEquals(0, SharedPreferencesUtility.getNoReadNum(mails));
        assertEquals("1", server.items("mail").get(0).get("state").getAsString());

        // Pausing and resuming the host runs the tab's resume, after which the badge is expected
        // to go.
        host.pause().resume();
        idleUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
