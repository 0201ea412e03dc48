/*
 * Read-only code and message pair; no setter exists.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class ProfessionAttentionBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
