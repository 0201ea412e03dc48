/*
 * Maps answer entries with comment, type, adoption state, amount and a nested reward made of an id
 * and intro text.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class UserMyanswerlistBean {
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
        public String adoptState;
        public String comment;
        public String payMoney;
        /**
         * reward is a JSON object, not an id; a missing object leaves it null.
         */
        public RewardBean reward;
        public String type;

        public static class RewardBean {
            public String id;
            public String introduce;
        }
    }
}
