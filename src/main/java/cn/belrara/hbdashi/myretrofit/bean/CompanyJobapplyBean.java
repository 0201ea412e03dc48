/*
 * Reply whose data holds a single public result string next to the code and message.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class CompanyJobapplyBean {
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

    public static class DataBean {
        public String result;
    }
}
