/*
 * Keeps static references to the main, login and registration activities so one screen can finish
 * another. At process start it copies the saved user fields into Constant, but only when the
 * stored login state equals "login". Otherwise Constant keeps its empty defaults.
 */
package cn.belrara.hbdashi;

import android.app.Activity;
import android.app.Application;

import cn.belrara.hbdashi.util.SharedPreferencesUtility;

public class MyApplication extends Application {
    public static Activity mainActivity;
    public static Activity loginActivity;
    public static Activity registeredActivity;
    // 已提示打开定位设置的次数
    public static int TO_SETTING_TIMES = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // 恢复上次保存的登录状态
        if ("login".equals(SharedPreferencesUtility.getLoginState(this))) {
            Constant.UserId = SharedPreferencesUtility.getUserId(this);
            Constant.UserName = SharedPreferencesUtility.getUserName(this);
            Constant.isVIP = SharedPreferencesUtility.getIsVIP(this);
            Constant.IsEnterpriseVIP = SharedPreferencesUtility.getIsEnterpriseVIP(this);
            Constant.IsCompany = SharedPreferencesUtility.getCompanyId(this);
            Constant.regId = SharedPreferencesUtility.getJiGuangID(this);
            Constant.noReadNum = SharedPreferencesUtility.getNoReadNum(this);
        }
    }
}
