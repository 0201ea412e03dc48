/*
 * Reply with one detail record: contact name and phone, an image, an introduction, a money amount
 * and a type, all strings behind getters. Money stays a string, so callers must parse it before
 * any arithmetic or numeric formatting.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class BusinessDetailBean {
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
     * The fields are private with getters only, so callers cannot change the record.
     */
    public static class DataBean {
        private String contactName;
        private String contactPhone;
        private String image;
        private String introduce;
        private String money;
        private String type;

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }
    }
}
