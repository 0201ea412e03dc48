/*
 * Reply listing received resumes. Each entry is identified by resumeId rather than id, and carries
 * name, head image, age, city, major, post, professional title, work years and monthly pay, all as
 * strings.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyReceiveresumeListBean {
    private String code;
    private String message;
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public String age;
        public String city;
        public String headImg;
        public String major;
        public String monthlyPay;
        public String post;
        public String professionalTitle;
        public String resumeId;
        public String userName;
        public String workYear;
    }
}
