/*
 * Maps one object holding a payInfo string and two order ids, buyOrderID and buyVIPOrderID, either
 * of which may be null.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class VipAlipaySignatureBean {
    private String code;
    private String message;
    private DataBean data;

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
        public String buyOrderID;
        public String buyVIPOrderID;
        public String payInfo;
    }
}
