/*
 * Maps a list of options, each an id, a name and a money amount kept as a string.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class VipmeallistBean {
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
        public String id;
        public String money;
        public String name;
    }
}
