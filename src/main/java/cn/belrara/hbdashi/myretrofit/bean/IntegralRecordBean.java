/*
 * Holds a code, a message, a top-level myIntegral string and a list of records. Each record has
 * addTime, integral and type strings.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class IntegralRecordBean {
    private String code;
    private String message;
    private List<DataBean> data;
    /**
     * Sits beside the list rather than inside it. Nothing here sums the records, so this value and
     * the list can disagree.
     */
    private String myIntegral;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMyIntegral() {
        return myIntegral;
    }

    public static class DataBean {
        public String addTime;
        public String integral;
        public String type;
    }
}
