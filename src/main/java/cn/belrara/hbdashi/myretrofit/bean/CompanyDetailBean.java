/*
 * Reply with one public company record: name, logo and images, two introduction fields, contact
 * fields, level, follow count and isFollow. Unlike in the other beans, code is public here, so it
 * can be read or set without the getter.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class CompanyDetailBean {
    public String code;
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
        public String companyIntroductionImg;
        public String contactInfo;
        public String contactPhone;
        public String followCount;
        public String img;
        public String introduce;
        public String introduction;
        public String isFollow;
        public String level;
        public String logo;
        public String name;
    }
}
