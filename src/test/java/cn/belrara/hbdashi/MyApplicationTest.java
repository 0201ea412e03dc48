/*
 * Checks that MyApplication.onCreate copies the saved user into Constant only when the saved login
 * state is login.
 */
package cn.belrara.hbdashi;

import static org.junit.Assert.assertEquals;

import cn.belrara.hbdashi.util.SharedPreferencesUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void savedLoginIsRestoredAtStartOnlyWhenLoggedIn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtility.setUserId(app, "7");
        SharedPreferencesUtility.setIsVIP(app, "1");
        SharedPreferencesUtility.setLoginState(app, "out");
        Constant.UserId = "";
        app.onCreate();
        assertEquals("", Constant.UserId);

        SharedPreferencesUtility.setLoginState(app, "login");
        app.onCreate();
        assertEquals("7", Constant.UserId);
        assertEquals("1", Constant.isVIP);
        // No company flag was saved here, so IsCompany is expected to stay empty.
        assertEquals("", Constant.IsCompany);
        // This class does not extend AppTestBase, so nothing else resets the shared static UserId
        // before later tests.
        Constant.UserId = "";
    }
}
