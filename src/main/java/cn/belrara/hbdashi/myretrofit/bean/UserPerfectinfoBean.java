/*
 * Keeps just code and message; there is no data field to fill.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class UserPerfectinfoBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
