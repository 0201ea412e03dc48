/*
 * Maps a list of items with id, title, author, image and time; plain public fields with no
 * methods, filled by Gson reflection.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class UserMycollectioninfoindustrylistBean {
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
        public String addTime;
        public String author;
        public String id;
        public String image;
        public String title;
    }
}
