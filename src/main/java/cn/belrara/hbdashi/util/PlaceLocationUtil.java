/*
 * Location helpers for an Activity: a check that the GPS provider is on, a dialog that either
 * opens the system location settings or reports a cancel through OndelectInterface, and setup that
 * restarts an AMap client for one address-bearing fix, which arrives through the listener the
 * caller set on the client.
 */
package cn.belrara.hbdashi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import cn.belrara.hbdashi.MyApplication;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class PlaceLocationUtil {
    /**
     * 获取是gps是否打开
     */
    public static boolean openGPSSettings(Activity activity) {
        // Only the GPS provider is checked and no settings open; network location being on still
        // returns false.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * 打开设置页面dialog
     */
    public static void OpenDiaog(final Activity mActivity, final OndelectInterface ondelectInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提醒：");
        builder.setMessage("为了更好的为您服务，请您打开您的GPS!");
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        builder.setCancelable(false);
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Counts trips to settings in a shared static; request code 0 is what the
                // activity's onActivityResult sees on return.
                MyApplication.TO_SETTING_TIMES++;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivity.startActivityForResult(intent, 0);
                dialog.dismiss();
            }
        });

        // The positive slot carries the cancel label and hands control to the caller's
        // selectCancel.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ondelectInterface.selectCancel();
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * 获取当前位置 城市
     */
    public static void getLocationCity(Context mContext, AMapLocationClient mLocationClient, AMapLocationClientOption mLocationOption) {
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(10000);
        mLocationOption.setLocationCacheEnable(false);
        if (mLocationOption != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping first makes a running request restart under the new one-shot options.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    public interface OndelectInterface {
        void selectCancel();
    }
}
