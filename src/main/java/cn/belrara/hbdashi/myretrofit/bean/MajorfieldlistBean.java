/*
 * Holds a code, a message and a list of id and name entries. Data is public, so it can be read or
 * replaced without going through getData.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class MajorfieldlistBean {
    private String code;
    private String message;
    public List<Data> data;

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
        public String name;
    }
}
