/*
 * Reply carrying one applicant record in data. data is public as well as exposed through getData,
 * so callers may read or replace it directly. The nested fields are all plain strings, including
 * the audit state, the audit reason and the province and city ids.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class ApplyroleinfoBean {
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
        public String auditReason;
        public String auditState;
        public String certificateImg;
        public String cityID;
        public String contactPhone;
        public String email;
        public String professionalTitle;
        public String provinceID;
        public String territory;
        public String userName;
        public String workYearName;
    }
}
