/*
 * Reply with a list of job entries plus a jobCount string that sits beside the list rather than
 * inside it. Each entry carries title, pay, city, job nature, count, apply count, time added, a
 * nested company name and a list of welfare labels.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyJoblistBean {
    private String code;
    private String message;
    private List<Data> data;
    private String jobCount;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public String getJobCount() {
        return jobCount;
    }

    public static class Data {
        public String addTime;
        public String applyCount;
        public String city;
        public CompanyBean company;
        public String count;
        public String id;
        public String jobNature;
        public String monthlyPay;
        public String title;
        public List<String> welfareTreatment;

        public static class CompanyBean {
            public String name;
        }
    }
}
