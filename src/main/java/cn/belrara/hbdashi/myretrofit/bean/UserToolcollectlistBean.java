/*
 * Here data is an object wrapping the list and a total, not the list itself.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class UserToolcollectlistBean {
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

    public static class ListBean {
        public String collectId;
        public String id;
        /**
         * isChecked is a primitive boolean that stays false after parsing when the reply omits it.
         */
        public boolean isChecked;
        public String pdf;
        public String title;
    }

    public static class DataBean {
        public List<ListBean> list;
        public String total;
    }
}
