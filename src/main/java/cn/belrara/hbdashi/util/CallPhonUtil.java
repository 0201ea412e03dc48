/*
 * Starts a phone call straight away with ACTION_CALL; without the CALL_PHONE permission,
 * startActivity throws a SecurityException.
 */
package cn.belrara.hbdashi.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话（调用方先确认已有 CALL_PHONE 权限）
 */
public class CallPhonUtil {

    public static void CallPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
