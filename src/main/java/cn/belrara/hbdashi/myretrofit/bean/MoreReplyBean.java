/*
 * Holds a code, a message and a list of replies. Unlike most sibling beans, each reply's fields
 * are private behind getters. A reply has a time, a comment text, a sender with avatar and
 * nickname, and a receiver with only a nickname. ProfessionQuestionanswerlistBean reuses DataBean
 * as its reply element, so any change here affects both.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class MoreReplyBean {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String addTime;
        private String comment;
        private FromUserBean fromUser;
        /**
         * The receiver carries only a nickname; getToUser returns null when none was filled.
         */
        private ToUserBean toUser;

        public String getAddTime() {
            return addTime;
        }

        public String getComment() {
            return comment;
        }

        /**
         * May return null, so check before calling getHeadImg or getNickname.
         */
        public FromUserBean getFromUser() {
            return fromUser;
        }

        public ToUserBean getToUser() {
            return toUser;
        }

        public static class FromUserBean {
            private String headImg;
            private String nickname;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class ToUserBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
