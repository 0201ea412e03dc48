/*
 * Reply whose data is a single string next to the usual code and message, all read through
 * getters.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class AlipaySignatureBean {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
