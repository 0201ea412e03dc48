/*
 * Gson target for a courseware list; each entry holds ids, image, title, price, collection count,
 * a purchase flag and a view-authority value, every one kept as a string for the caller to parse.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TalentCoursewarelistBean {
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
        public String collectionCount;
        public String coursewareId;
        public String id;
        public String img;
        public String isBuy;
        public String money;
        public String title;
        public String viewAuthority;
    }
}
