/*
 * Stand-in for NiceVideoPlayer's NiceUtil (com.xiao.nicevideoplayer): a small working replacement
 * written from this app's callers.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.TypedValue;

public class NiceUtil {
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }
}
