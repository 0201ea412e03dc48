/*
 * Holds a code, a message and a list of options. Each option has a read-only id and name, plus a
 * selection flag that starts false and is the only field callers can change.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class SocialBenefitsBean {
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
        private boolean selct;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelct() {
            return selct;
        }

        /**
         * Changes only this element's flag; other elements in the list keep their own values.
         */
        public void setSelct(boolean selct) {
            this.selct = selct;
        }
    }
}
