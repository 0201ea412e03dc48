/*
 * Maps one company profile with name, contacts, logo, licence image, address, audit state and
 * audit reason.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class UserEnterpriseinfoBean {
    private String code;
    private String message;
    /**
     * data is public and also has a getter.
     */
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
        public String address;
        public String auditReason;
        public String auditState;
        public String companyName;
        public String companyProfile;
        public String contactName;
        public String contactPhone;
        /**
         * latitude and longitude are strings; convert them before using them as coordinates.
         */
        public String latitude;
        public String licenceImg;
        public String logo;
        public String longitude;
    }
}
