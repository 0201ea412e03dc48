/*
 * Holds a code, a message and a list of people. Each has public strings for counts, rate, image,
 * id, nickname, money and work years, plus majorField as a list of strings.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class ProfessionPersonlistBean {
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
        public String answerCount;
        public String beGoodAt;
        public String headImg;
        public String id;
        public String judgeRate;
        /**
         * A plain string list with the same shape as MyUserInfoBean.DataBean.majorField.
         */
        public List<String> majorField;
        public String nickname;
        public String payMoney;
        public String workYear;
    }
}
