/*
 * Reply with a list of people in data. Each person is a public record of strings: name,
 * professional title, city name, phone, head image and id. getData hands out the stored list
 * itself, not a copy.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class AttentionBean {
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
        public String cityName;
        public String contactPhone;
        public String headImg;
        public String id;
        public String professionalTitle;
        public String userName;
    }
}
