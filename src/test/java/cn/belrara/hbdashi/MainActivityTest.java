/*
 * Starts the main screen logged out and checks several things: that it registers itself with the
 * application, and that its tab bar holds five titled tabs. Each tab must show exactly one visible
 * fragment of its own class. Finally, the publish button on the check-in tab must send a
 * logged-out user to the login screen.
 */
package cn.belrara.hbdashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.fragment.main.MainFragment1;
import cn.belrara.hbdashi.fragment.main.MainFragment2_new;
import cn.belrara.hbdashi.fragment.main.MainFragment3;
import cn.belrara.hbdashi.fragment.main.MainFragment4_New;
import cn.belrara.hbdashi.fragment.main.MainFragment5;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTheFiveTabsAndTheirGatesAskForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(main, MyApplication.mainActivity);
        ViewGroup tabs = main.findViewById(R.id.tl_main);
        assertEquals(5, tabs.getChildCount());
        Class<?>[] kinds = {MainFragment1.class, MainFragment2_new.class, MainFragment3.class, MainFragment4_New.class, MainFragment5.class};
        String[] titles = {"首页", "招聘", "课程", "打卡", "我的"};
        for (int i = 0; i < 5; i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            // Each tab's title is its second child view.
            assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
            click(tab);
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    // Failing here means two fragments are visible at once after a tab switch.
                    assertTrue(shown == null);
                    shown = f;
                }
            }
            // If no fragment is visible, shown is still null, so getClass throws and the test
            // fails.
            assertEquals(kinds[i], shown.getClass());
        }
        // tab 4 while logged out: publishing asks for login first
        click(main.findViewById(R.id.daka));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
