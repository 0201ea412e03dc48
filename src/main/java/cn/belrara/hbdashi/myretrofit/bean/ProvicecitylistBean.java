/*
 * Holds a code, a message and a two-level list. Each Data entry has an id, a name and its own list
 * of CityBean children, each with an id and name.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class ProvicecitylistBean {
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

    public static class CityBean {
        public String id;
        public String name;
    }

    public static class Data {
        /**
         * Null when not filled, so check it before iterating an entry's children.
         */
        public List<CityBean> city;
        public String id;
        public String name;
    }
}
