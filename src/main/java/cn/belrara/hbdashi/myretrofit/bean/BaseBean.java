/*
 * Minimal reply with a code and two separate text fields, message and msg, each read through its
 * own getter.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class BaseBean {
    private String code;
    private String message;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }
}
