/*
 * Gson target with only code and message; the reply carries no data.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class ToolinfocollectBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
