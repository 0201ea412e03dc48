package cn.belrara.hbdashi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.MyIntegralActivity;
import cn.belrara.hbdashi.activity.MyMaillistActivity;
import cn.belrara.hbdashi.myretrofit.bean.UserMymaillistBean;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J28 and J29: the points with their records and rule; the messages, whose reading clears the unread count. */
public class PointsAndMessagesTest extends MeTestBase {

    @Test
    public void pointsAndRecordsShowAndTheRuleOpens() {
        loginAs("13800000007");
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView total = points.findViewById(R.id.myIntegral);
        idleUntil(() -> points.mAdapter.getData().size() == 1);
        assertEquals("30", total.getText().toString());
        points.recyclerView.measure(0, 0);
        points.recyclerView.layout(0, 0, 480, 800);
        assertEquals("APP登录", ((TextView) points.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+30", ((TextView) points.recyclerView.getChildAt(0).findViewById(R.id.item_integral)).getText().toString());

        click(points.findViewById(R.id.titleRight));
        Dialog rule = ShadowDialog.getLatestDialog();
        WebView page = rule.findViewById(R.id.rule_web);
        assertEquals(server.baseUrl() + "integralrule.aspx", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void readingTheMessagesClearsTheUnreadCount() {
        loginAs("13800000001");
        Constant.noReadNum = 3;
        MyMaillistActivity mails = Robolectric.buildActivity(MyMaillistActivity.class).setup().get();
        idleUntil(() -> mails.mAdapter.getData().size() == 1);
        UserMymaillistBean.Data mail = (UserMymaillistBean.Data) mails.mAdapter.getData().get(0);
        assertEquals("欢迎使用本平台", mail.content);
        assertEquals("0", mail.state);
        assertEquals(0, Constant.noReadNum);
        assertEquals(0, SharedPreferencesUtility.getNoReadNum(mails));
        assertEquals("1", server.items("mail").get(0).get("state").getAsString());
    }
}
