/*
 * Reply with a list of companies, each holding an id, a name and a logo as strings. Unlike most
 * beans here, the nested fields are private and can only be read through getters, so callers
 * cannot change entries.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class BusinessCompanyBean {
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
        private String id;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
