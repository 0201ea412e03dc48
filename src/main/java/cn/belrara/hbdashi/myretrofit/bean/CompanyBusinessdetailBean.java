/*
 * Reply with one public detail record of strings: title, company, contact name and phone, image,
 * introduction, money, click count and time added. Counts and times are strings as well, so
 * callers must parse them before comparing or calculating.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class CompanyBusinessdetailBean {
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
        public String addTime;
        public String clickRate;
        public String company;
        public String contactName;
        public String contactPhone;
        public String image;
        public String introduce;
        public String money;
        public String title;
    }
}
