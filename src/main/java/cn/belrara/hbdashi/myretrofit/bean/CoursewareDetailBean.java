/*
 * Reply with one courseware record: file content, money, click and collection counts, the isBuy
 * and isCollection flags, a view-authority value and a service phone. A recommand list of related
 * items comes with it, and the flags are strings rather than booleans.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CoursewareDetailBean {
    private String code;
    private String message;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One related item in the recommand list, with its own isBuy flag, money, industry and view
     * authority.
     */
    public static class RecommandBean {
        public String id;
        public String img;
        public String industry;
        public String isBuy;
        public String money;
        public String title;
        public String viewAuthority;
    }

    public static class DataBean {
        public String clickRate;
        public String collectionCount;
        public String fileContent;
        public String isBuy;
        public String isCollection;
        public String money;
        public List<RecommandBean> recommand;
        public String servicePhone;
        public String viewAuthority;
    }
}
