/*
 * Reply with just a code and a message, exposed through getters only.
 */
package cn.belrara.hbdashi.bean;

public class UpDataApp_Bean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
