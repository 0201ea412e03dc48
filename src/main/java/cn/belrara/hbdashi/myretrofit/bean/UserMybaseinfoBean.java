/*
 * Maps a user's base profile: nickname, mobile, avatar, company and a set of role flags.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class UserMybaseinfoBean {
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
        /**
         * Each role comes as an is-flag paired with an audit state, and the VIP kinds carry end
         * dates; all are strings, so compare them as text.
         */
        public String butlerAuditState;
        public String companyName;
        public String enterpriseAuditState;
        public String enterpriseVipEndDate;
        public String headImg;
        public String isButler;
        public String isEnterpriseVIP;
        public String isProficient;
        public String isVIP;
        public String isWriter;
        public String mobile;
        public String nickname;
        public String proficientAuditState;
        public String vipEndDate;
        public String writerAuditState;
    }
}
