/*
 * Maps a reply whose data object holds one unionid; data is a public field and has no getter.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class UnionidBean {
    private String code;
    private String message;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        public String unionid;
    }
}
