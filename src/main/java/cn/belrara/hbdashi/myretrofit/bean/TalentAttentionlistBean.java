/*
 * Gson target for a response whose data is a list of users with avatar, nickname, follower count
 * and a follow flag; every value, the flag included, arrives as a string.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TalentAttentionlistBean {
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
        public String followedCount;
        public String headImg;
        public String id;
        public String isFollowed;
        public String nickname;
    }
}
