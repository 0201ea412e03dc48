/*
 * Holds a code, a message and a list of comments. Each comment has a time, a text and a nested
 * fromUser with head image and nickname.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class DiscusscommentListBean {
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
        public String comment;
        /**
         * Nested sender object. It is null if no sender was filled, so check it before reading
         * headImg or nickname.
         */
        public FromUserBean fromUser;

        public static class FromUserBean {
            public String headImg;
            public String nickname;
        }
    }
}
