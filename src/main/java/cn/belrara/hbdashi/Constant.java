/*
 * Holds the server addresses, request key and app id, plus the process-wide session state, as
 * public static fields that any class reads and assigns directly. MyApplication restores the login
 * fields here at startup, and screens set and read the rest, so every value is shared by all
 * screens.
 */
package cn.belrara.hbdashi;

/**
 * 常量与当前会话的状态
 */
public class Constant {
    // 服务器地址：本机的服务端（测试启动时改为它实际的端口）
    public static String Base_Url = "http://127.0.0.1:8090/";
    public static String Base_Url01 = "http://127.0.0.1:8090/";
    /**
     * Both share addresses are joined once, when the class loads, so assigning Base_Url01 later
     * does not change them.
     */
    public static String SHARE_Url = Base_Url01 + "mobile/share.aspx";
    public static String SHARE_NewsUrl = Base_Url01 + "mobile/NewsDetail.aspx?";
    // 请求签名与密码加密用的密钥
    public static String RequestKey = "hbdashi2018";
    // 微信开放平台 AppID
    public static String APP_ID = "wx5f2c1a8b9d3e4f60";

    // 登录状态（未登录时为 ""）
    public static String UserId = "";
    public static String UserName = "";
    public static String IsCompany = "";
    public static String isVIP = "";
    public static String IsEnterpriseVIP = "";
    public static String regId = "";

    public static String address = "";
    public static String CityId = "";
    public static String PolicyCityId = "";
    public static String CompanyId = "";
    public static String Company_Phone = "";
    public static String TalentId = "";
    public static String home_search_key = "";
    public static String viewAuthority = "";
    public static String fileType = "";
    public static boolean isTakePhoto = false;
    public static int noReadNum = 0;

    // 微信登录与支付的回调结果
    public static String CODE = "";
    public static String RESULT_STATE = "";
    public static int resultcode = 1;

    /**
     * Tags whether a list load replaces the rows (STATE_REFRESH, 0) or appends to them
     * (STATE_LOADMORE, 1).
     */
    public static class RefreshState {
        public static final int STATE_REFRESH = 0;
        public static final int STATE_LOADMORE = 1;
    }
}
