/*
 * Checks the me tab for three logins, a VIP, a plain user and an approved company: what it shows
 * and which screens its rows start, with which extras. Each test logs in and sets any unread
 * count, then builds the tab in a bare activity. It waits for the VIP label to read the expected
 * value before checking anything else.
 */
package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ImproveInfoActivity;
import cn.belrara.hbdashi.activity.UserApplyenterpriseActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment5;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The me tab: the user's info, VIP and enterprise state, and the rows that open their screens. */
public class MeTabTest extends MeTestBase {

    @After
    public void noUnread() {
        // Constant.noReadNum is static and shared across tests, and some tests set it before
        // building the tab, so it is reset to zero after each one.
        Constant.noReadNum = 0;
    }

    /** The tab in a plain activity, once the user's info has come. */
    private static View tab(String vipLabel) {
        // Hosts the fragment in a plain AppCompatActivity and commits it with commitNow, so its
        // view exists before the lookups that follow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment5 tab = new MainFragment5();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView vip = tab.getView().findViewById(R.id.tv_uservip);
        // The assert repeats the wait's condition, so the test fails if the label never reached
        // the value.
        idleUntil(() -> vip.getText().toString().equals(vipLabel));
        assertEquals(vipLabel, vip.getText().toString());
        return tab.getView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row and returns the intent the host activity was asked to start, or null if the tap
     * started nothing.
     */
    private static Intent opened(View tab, int row) {
        click(tab.findViewById(row));
        return shadowOf((AppCompatActivity) tab.getContext()).getNextStartedActivity();
    }

    @Test
    public void vipUserSeesHerStateAndOpensEachApplication() {
        loginAs("13800000007");
        // Two unread messages make the badge visible. The plain-user test sets no count, so after
        // the reset it sees the badge gone.
        Constant.noReadNum = 2;
        View tab = tab("个人VIP");
        assertEquals("周会员", text(tab, R.id.tv_username));
        assertEquals("13800000007", text(tab, R.id.tv_userphone));
        assertEquals("个人VIP续费", text(tab, R.id.tv_vip));
        assertEquals("未申请", text(tab, R.id.tv_enterpriseauditstate));
        assertEquals("未申请", text(tab, R.id.tv_write_state));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noread).getVisibility());

        // The writer row sends the role type and state "-1", the same state the upgrade row sends
        // for the enterprise screen.
        Intent role = opened(tab, R.id.write_l);
        assertEquals(ImproveInfoActivity.class.getName(), role.getComponent().getClassName());
        assertEquals("写手", role.getStringExtra("type"));
        assertEquals("-1", role.getStringExtra("state"));
        Intent enterprise = opened(tab, R.id.click_upgrade);
        assertEquals(UserApplyenterpriseActivity.class.getName(), enterprise.getComponent().getClassName());
        assertEquals("-1", enterprise.getStringExtra("enterpriseauditstate"));
        // The VIP row passes the user's end date along as vipEndDate.
        assertEquals("2099-12-31", opened(tab, R.id.click_vip).getStringExtra("vipEndDate"));
    }

    @Test
    public void roleRowsAreForVipsOnly() {
        loginAs("13800000001");
        View tab = tab("个人");
        assertEquals("尚未开通个人VIP", text(tab, R.id.tv_vip));
        // Without VIP, the role row is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.write_l).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.noread).getVisibility());
    }

    @Test
    public void approvedCompanyShowsItsNameAndEnterpriseVip() {
        loginAs("13800000002");
        View tab = tab("企业VIP");
        assertEquals("已通过", text(tab, R.id.tv_enterpriseauditstate));
        assertEquals("绿源环保科技有限公司", text(tab, R.id.tv_companyname));
        // For an approved company the upgrade row is hidden, and the tab sets the shared
        // Constant.IsCompany to "1".
        assertEquals(View.GONE, tab.findViewById(R.id.click_upgrade).getVisibility());
        assertEquals("1", Constant.IsCompany);
    }
}
