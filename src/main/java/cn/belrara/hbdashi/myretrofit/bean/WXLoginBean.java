/*
 * Maps login data: uid, key and string flags for VIP, enterprise user, enterprise VIP and finished
 * info; data is public and also has a getter.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class WXLoginBean {
    private String code;
    private String message;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String infoFinished;
        public String isEnterpriseUser;
        public String isEnterpriseVIP;
        public String isVIP;
        public String key;
        public String uid;
    }
}
