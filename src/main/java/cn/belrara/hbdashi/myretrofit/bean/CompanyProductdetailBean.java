/*
 * Reply with one product record of public strings: id, title, brand, model, image, and an
 * introduce field that the list entries lack.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class CompanyProductdetailBean {
    private String code;
    private String message;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String brand;
        public String id;
        public String image;
        public String introduce;
        public String model;
        public String title;
    }
}
