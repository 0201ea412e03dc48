/*
 * Maps one object with the seven signing fields and no order id; the other two payment beans
 * repeat this set and add an order id.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class WechatpaySignatureBean {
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
        public String appId;
        public String nonceStr;
        public String packageValue;
        public String partnerId;
        public String prepayId;
        public String sign;
        public String timeStamp;
    }
}
