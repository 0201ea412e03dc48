/*
 * Reply whose data bundles two lists, one of demand entries and one of person entries. Every
 * nested field is private behind a getter, so callers can read entries but cannot change them. All
 * values are strings, including the dates, the amount and the ids.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class DefaultBean {
    private String code;
    private String message;
    private DataBean data;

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
     * getDemand and getPerson return the stored lists themselves, not copies, so changes to a
     * returned list show in this bean.
     */
    public static class DataBean {
        private List<DemandBean> demand;
        private List<PersonBean> person;

        public List<DemandBean> getDemand() {
            return demand;
        }

        public List<PersonBean> getPerson() {
            return person;
        }

        /**
         * One demand entry: title, project type name, address, service period, completion date, a
         * conference date and address, an amount and an id.
         */
        public static class DemandBean {
            private String address;
            private String completeDate;
            private String conferenceAddress;
            private String conferenceDate;
            private String id;
            private String payMoeny;
            private String projectTypeName;
            private String servicePeriod;
            private String title;

            public String getAddress() {
                return address;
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

        /**
         * One person entry with the same fields as AttentionBean.DataBean (name, professional
         * title, city name, phone, head image and id), but here they are private behind getters.
         */
        public static class PersonBean {
            private String cityName;
            private String contactPhone;
            private String headImg;
            private String id;
            private String professionalTitle;
            private String userName;

            public String getCityName() {
                return cityName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getProfessionalTitle() {
                return professionalTitle;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
