/*
 * Checks `AppManager.finishAllActivity` against screens built on `BaseActivty`. Two live screens
 * are finished, while one destroyed beforehand is left alone. `Screen` is the smallest subclass
 * that can be started.
 */
package cn.belrara.hbdashi.util;

import android.os.Bundle;

import cn.belrara.hbdashi.base.BaseActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * After a VIP payment every screen built on BaseActivty is closed; a screen already destroyed is
 * no longer held.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    public static class Screen extends BaseActivty {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before `super.onCreate`, so it is in effect for whatever
            // the superclass creates.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int setLayoutId() {
            // A framework layout is enough for the superclass to inflate.
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void finishAllActivityClosesEveryOpenScreen() {
        ActivityController<Screen> gone = Robolectric.buildActivity(Screen.class).setup();
        // Destroyed before the call, so `isFinishing` stays false afterwards: `finishAllActivity`
        // did not call `finish` on it.
        gone.pause().stop().destroy();
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();

        AppManager.getInstance().finishAllActivity();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(gone.get().isFinishing());
    }
}
