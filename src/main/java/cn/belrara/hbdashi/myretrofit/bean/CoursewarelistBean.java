/*
 * Reply listing courseware entries, where data is public as well as behind getData. Each entry
 * carries id, title, img, pdf, money, counts and view authority, plus the isBuy, isCollection,
 * isView and is_read flags, all as strings.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CoursewarelistBean {
    private String code;
    private String message;
    public List<Data> data;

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
        public String collectionCount;
        public String id;
        public String img;
        public String isBuy;
        public String isCollection;
        public String isView;
        public String is_read;
        public String money;
        public String pdf;
        public String title;
        public String viewAuthority;
    }
}
