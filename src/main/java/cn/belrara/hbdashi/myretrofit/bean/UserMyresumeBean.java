/*
 * Maps a single resume object: name, age, contact, location, wanted post, pay, experience and
 * images.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class UserMyresumeBean {
    private String code;
    private String message;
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
        public String age;
        public String city;
        public String contactPhone;
        public String headImg;
        public String image;
        /**
         * isExist is a string flag like the rest; each field stays null when the reply omits it,
         * so callers must check before use.
         */
        public String isExist;
        public String major;
        public String monthlyPay;
        public String post;
        public String professionalTitle;
        public String province;
        public String state;
        public String userName;
        public String workExperience;
        public String workYear;
    }
}
