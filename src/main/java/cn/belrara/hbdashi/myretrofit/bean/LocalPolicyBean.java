/*
 * Holds a code, a message and a list of entries with eight public strings: addTime, clickRate,
 * effectiveDate, id, img, referenceNumber, title and type.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class LocalPolicyBean {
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
        public String addTime;
        /**
         * Counts and dates stay as unparsed strings; Integer.parseInt on this would throw on null
         * or non-digit text.
         */
        public String clickRate;
        public String effectiveDate;
        public String id;
        public String img;
        public String referenceNumber;
        public String title;
        public String type;
    }
}
