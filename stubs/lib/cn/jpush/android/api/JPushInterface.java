/*
 * Plain stand-in for JPush's JPushInterface (cn.jpush.android.api), a push service that isn't
 * here. With no push server the device never gets a registration id, so it answers "" as the real
 * service does before registering.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
