/*
 * Reply with a list of resume entries plus a separate resumeCount string. Entries are keyed by id,
 * unlike the resumeId of the received-resume list, and also carry a contact phone. The other
 * fields are plain strings for name, age, city, major, post, title, work years and pay.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyResumelistBean {
    private String code;
    private String message;
    private List<Data> data;
    private String resumeCount;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public String getResumeCount() {
        return resumeCount;
    }

    public static class Data {
        public String age;
        public String city;
        public String contactPhone;
        public String headImg;
        public String id;
        public String major;
        public String monthlyPay;
        public String post;
        public String professionalTitle;
        public String userName;
        public String workYear;
    }
}
