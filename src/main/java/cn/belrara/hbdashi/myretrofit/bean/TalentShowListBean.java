/*
 * Maps a list of posts, each with id, time, intro text, file content, cover image, like and
 * comment counts and an isLike flag, all as strings.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TalentShowListBean {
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
        public String commentCount;
        public String fileContent;
        public String id;
        public String introduce;
        public String isLike;
        public String likeCount;
        public String videoImg;
    }
}
