/*
 * Maps question entries with id, image, intro text, answer count, adoption state and amount.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class UserMycollectionquestionlistBean {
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
        public String answerCount;
        public String id;
        public String image;
        public String introduce;
        /**
         * The name payMoeny must match the JSON key as spelled; renaming the field breaks the
         * mapping.
         */
        public String payMoeny;
    }
}
