/*
 * Reply with a two-level list of classes. Each Data entry has an id, a name and a child list, and
 * each ChildBean in that list has its own id and name.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyProductclasslistBean {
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

    public static class ChildBean {
        public String id;
        public String name;
    }

    public static class Data {
        public List<ChildBean> child;
        public String id;
        public String name;
    }
}
