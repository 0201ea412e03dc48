/*
 * Holds a code, a message, a separate msg string and a list of entries with eleven private string
 * fields. Each field has a getter and none can be set. Dates, money and periods all arrive as
 * strings, so any parsing or arithmetic happens in callers.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class SpecialistMoreBean {
    private String code;
    private String message;
    private List<DataBean> data;
    /**
     * Read only by getMsg; getMessage returns the other field, so the two never substitute for
     * each other.
     */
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

    public static class DataBean {
        private String addTime;
        private String address;
        private String auditState;
        /**
         * Date fields stay raw strings, and no format is enforced here.
         */
        private String completeDate;
        private String conferenceAddress;
        private String conferenceDate;
        private String id;
        private String payMoeny;
        private String projectTypeName;
        private String servicePeriod;
        private String title;

        public String getAddTime() {
            return addTime;
        }

        public String getAddress() {
            return address;
        }

        public String getAuditState() {
            return auditState;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public String getConferenceAddress() {
            return conferenceAddress;
        }

        public String getConferenceDate() {
            return conferenceDate;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw string; converting it to a number is left to callers and fails on null
         * or non-numeric text.
         */
        public String getPayMoeny() {
            return payMoeny;
        }

        public String getProjectTypeName() {
            return projectTypeName;
        }

        public String getServicePeriod() {
            return servicePeriod;
        }

        public String getTitle() {
            return title;
        }
    }
}
