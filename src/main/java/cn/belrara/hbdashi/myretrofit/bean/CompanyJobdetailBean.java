/*
 * Reply with one public job record. Several values come with a matching id: city and cityId,
 * monthlyPay and monthlyPayId, plus provinceId and recruitmentIndustryId. The company is a nested
 * id and name, and welfareTreatment is a list of strings kept next to a separate
 * welfareTreatmentId string.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class CompanyJobdetailBean {
    private String code;
    private String message;
    public Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * isCollection and state are strings, not booleans, so callers must compare them as text.
     */
    public static class Data {
        public String addTime;
        public String address;
        public String city;
        public String cityId;
        public CompanyBean company;
        public String contactName;
        public String contactPhone;
        public String count;
        public String introduce;
        public String isCollection;
        public String jobNature;
        public String monthlyPay;
        public String monthlyPayId;
        public String provinceId;
        public String recruitmentIndustryId;
        public String requirement;
        public String state;
        public String title;
        public List<String> welfareTreatment;
        public String welfareTreatmentId;

        public static class CompanyBean {
            public String id;
            public String name;
        }
    }
}
