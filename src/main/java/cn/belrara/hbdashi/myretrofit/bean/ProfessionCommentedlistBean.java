/*
 * Holds a code, a message and a list of evaluations. Each has content, a score, a string list of
 * tags, a time and a nested user with avatar and nickname.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class ProfessionCommentedlistBean {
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
        public String evaluateContent;
        /**
         * The score stays a string, so any numeric use parses it first and must handle null.
         */
        public String evaluateScore;
        public List<String> evaluateTag;
        public String evaluateTime;
        public UserBean user;

        public static class UserBean {
            public String headImg;
            public String nickname;
        }
    }
}
