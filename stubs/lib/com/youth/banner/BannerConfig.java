/*
 * Stand-in for Banner 1.4's BannerConfig (com.youth.banner): a small working replacement written
 * from this app's callers.
 */
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Banner style: a row of round dots, one per image, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom of the banner. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
}
