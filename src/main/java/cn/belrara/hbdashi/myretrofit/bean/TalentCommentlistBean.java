/*
 * Maps a list of comments, each with its time, its text and the commenting user's avatar and
 * nickname.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TalentCommentlistBean {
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

    /**
     * Also used as the comment element type inside TalentlistBean.Data.commentList.
     */
    public static class Data {
        public String addTime;
        public String comment;
        public UserBean user;

        public static class UserBean {
            public String headImg;
            public String nickname;
        }
    }
}
