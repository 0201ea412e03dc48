/*
 * Holds a code, a message and a list of answers. Each answer has a time, adopt state, author,
 * comment, id, image, reply count and an embedded reply list. Replies use MoreReplyBean.DataBean,
 * whose fields are private behind getters, while the answer's own fields are public.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class ProfessionQuestionanswerlistBean {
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
        public String adoptState;
        public AnswerUserBean answerUser;
        public String comment;
        public String id;
        public String image;
        /**
         * Kept as a string and apart from replyList; nothing links them, so its value need not
         * equal the list's size.
         */
        public String replyCount;
        public List<MoreReplyBean.DataBean> replyList;

        public static class AnswerUserBean {
            public String headImg;
            public String id;
            public String nickname;
        }
    }
}
