/*
 * Reply that reuses UserMyresumeBean.DataBean for its data, so both replies share one resume
 * shape.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class CompanyResumedetailBean {
    private String code;
    private String message;
    public UserMyresumeBean.DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserMyresumeBean.DataBean getData() {
        return data;
    }
}
