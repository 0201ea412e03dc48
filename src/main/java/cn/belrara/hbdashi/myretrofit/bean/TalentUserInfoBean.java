/*
 * Maps a single user profile object rather than a list: contact data, city, title, work years,
 * counts and follow state.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TalentUserInfoBean {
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
        public String cityName;
        public String contactPhone;
        public String email;
        public String followedCount;
        public String headImg;
        public String isFollow;
        public String likeCount;
        /**
         * The only list in the profile; Gson expects a JSON array of strings here and leaves it
         * null when the key is absent.
         */
        public List<String> majorField;
        public String nickname;
        public String professionalTitle;
        public String selfFollowCount;
        public String territory;
        public String username;
        public String workYear;
    }
}
