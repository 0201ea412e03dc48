/*
 * Holds a code, a message and one profile object of public strings plus majorField. majorField is
 * the only list-valued field in the profile.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class MyUserInfoBean {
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
        public String beGoodAt;
        public String company;
        public String education;
        public String email;
        public String major;
        /**
         * A list of plain strings rather than nested objects, as in ProfessionPersonlistBean.Data.
         * It is null if not filled.
         */
        public List<String> majorField;
        public String personProfile;
        public String professionalTitle;
        public String titleCertificateImg;
        public String userName;
        public String workYear;
    }
}
