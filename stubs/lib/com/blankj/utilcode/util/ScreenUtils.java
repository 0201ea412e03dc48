/*
 * Stand-in for utilcode's ScreenUtils (com.blankj.utilcode.util): a small working replacement
 * written from this app's callers. Sizes in pixels, from the system's display metrics, so no
 * Context is needed.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
