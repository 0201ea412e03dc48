/*
 * Holds a code, a message, a separate msg string and a list of entries. Each entry has time, audit
 * state, click rate, id, image, introduce text and user id as private strings behind getters. All
 * values, counts included, stay strings, so callers parse before doing arithmetic.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class MyBusinessBean {
    private String code;
    private String message;
    private List<DataBean> data;
    /**
     * Kept apart from message; the two getters read different fields and neither falls back to the
     * other.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String addTime;
        private String auditState;
        /**
         * A string, so numeric use needs Integer.parseInt or similar, which throws on null or
         * non-digit text.
         */
        private String clickRate;
        private String id;
        private String image;
        private String introduce;
        private String userId;

        public String getAddTime() {
            return addTime;
        }

        public String getAuditState() {
            return auditState;
        }

        public String getClickRate() {
            return clickRate;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getUserId() {
            return userId;
        }
    }
}
