/*
 * Maps id/name pairs and reads both message and msg, which Gson fills from two different JSON
 * keys.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TypeBean {
    private String code;
    private String message;
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The fields are private here, so reads go through getId and getName.
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
