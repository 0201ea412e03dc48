/*
 * Holds a code, a message and one detail object with adopt state, answer count, image, introduce
 * text, a collection flag, payMoeny and a nested user carrying only an id. The data field is
 * public and is also returned by getData.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class ProfessionQuestiondetailBean {
    private String code;
    private String message;
    public DataBean data;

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
        public String adoptState;
        public String answerCount;
        public String image;
        public String introduce;
        public String isCollection;
        public String payMoeny;
        public UserBean user;

        public static class UserBean {
            /**
             * The nested user holds nothing but this id and is null when not filled.
             */
            public String id;
        }
    }
}
