package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyProductclasslistBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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
