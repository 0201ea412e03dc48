/*
 * Holds a code, a message and one profile object with answer count, good-at text, company, head
 * image, follow flag, judge rate, nickname and profile text, all strings.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class ProfessionUserinfoBean {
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
        public String answerCount;
        public String beGoodAt;
        public String company;
        public String headImg;
        public String isFollow;
        public String judgeRate;
        public String nickname;
        public String personProfile;
    }
}
