/*
 * Stores the logged-in user's session and a few app values in one private preferences file named
 * SAVE, with one static getter and setter per key. Every getter reopens the file and returns a
 * default when the key is missing: an empty string for text keys and 0 for the unread count. Every
 * setter writes a single key and calls commit(), which saves synchronously on the calling thread
 * and whose success flag is ignored.
 */
package cn.belrara.hbdashi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtility {

    private final String TAG = SharedPreferencesUtility.class.getSimpleName();
    /**
     * All methods share this file name; renaming it would leave previously saved values
     * unreachable.
     */
    public static final String SHARED_PREFS_FILE = "SAVE";// 配置文件名

    public static String getLoginState(Context mContext) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // Login state is kept as free text rather than a boolean; its meaning depends on what
        // callers store.
        return setPreferences.getString("LoginState", "");
    }

    public static void setLoginState(Context mContext, String loginstate) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        // Passing null to putString removes the key, so the getter then returns the empty default
        // again.
        editor.putString("LoginState", loginstate);
        // commit() blocks until the disk write finishes, so calling setters on the main thread
        // puts file I/O there.
        editor.commit();
    }

    public static String getUserId(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // An empty string means no user id is saved, for example before login or after
        // setUserId(null).
        return setPreferences.getString("UserId", "");
    }

    public static void setUserId(Context mContext, String userId) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("UserId", userId);
        editor.commit();
    }

    public static String getUserName(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        return setPreferences.getString("UserName", "");
    }

    public static void setUserName(Context mContext, String userName) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("UserName", userName);
        editor.commit();
    }

    public static String getIsVIP(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // This key is lower-case isVIP while the enterprise flag uses IsEnterpriseVIP; keys are
        // case-sensitive, so both spellings must stay as written.
        return setPreferences.getString("isVIP", "");
    }

    public static void setIsVIP(Context mContext, String isVIP) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("isVIP", isVIP);
        editor.commit();
    }

    public static String getIsEnterpriseVIP(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        return setPreferences.getString("IsEnterpriseVIP", "");
    }

    public static void setIsEnterpriseVIP(Context mContext, String IsEnterpriseVIP) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("IsEnterpriseVIP", IsEnterpriseVIP);
        editor.commit();
    }

    public static String getCompanyId(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // The company id comes back as text, so numeric ids must be parsed by the caller.
        return setPreferences.getString("CompanyId", "");
    }

    public static void setCompanyId(Context mContext, String companyId) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("CompanyId", companyId);
        editor.commit();
    }

    public static String getData(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // The generic key data holds whatever single string callers last passed to setData.
        return setPreferences.getString("data", "");
    }

    public static void setData(Context mContext, String data) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("data", data);
        editor.commit();
    }

    public static String getJiGuangID(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        return setPreferences.getString("JiGuangID", "");
    }

    public static void setJiGuangID(Context mContext, String JiGuangID) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("JiGuangID", JiGuangID);
        editor.commit();
    }

    public static int getNoReadNum(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // Stored with putInt and read with getInt; reading this key as a string would throw
        // ClassCastException.
        return setPreferences.getInt("NoReadNum", 0);
    }

    public static void setNoReadNum(Context mContext, int data) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        // Any int is accepted, negatives included; no clamping happens here.
        editor.putInt("NoReadNum", data);
        editor.commit();
    }

    public static String getCity(Context mContext) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        // City and CityID are separate keys, so saving one does not update the other.
        return setPreferences.getString("City", "");
    }

    public static void setCity(Context mContext, String City) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("City", City);
        editor.commit();
    }

    public static String getCityID(Context mContext) {
        // Returns empty until setCityID has been called at least once with a non-null value.
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        return setPreferences.getString("CityID", "");
    }

    public static void setCityID(Context mContext, String CityID) {
        SharedPreferences userPreferences = mContext.getSharedPreferences(SHARED_PREFS_FILE, 0);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("CityID", CityID);
        editor.commit();
    }
}
