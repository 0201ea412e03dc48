/*
 * Reply listing public entries with id, owner userId, title, image, money and click count, all
 * strings. getData returns the stored list itself.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyBusinesslistBean {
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
        public String clickRate;
        public String id;
        public String image;
        public String money;
        public String title;
        public String userId;
    }
}
