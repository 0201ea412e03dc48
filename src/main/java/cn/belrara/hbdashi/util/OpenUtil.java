/*
 * Starts an activity of the given class with a plain explicit intent carrying no extras or flags.
 */
package cn.belrara.hbdashi.util;

import android.content.Context;
import android.content.Intent;

public class OpenUtil {
    public static void openActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }
}
