/*
 * Maps a list of entries with title, reference number, effective date, pdf, collection flag and
 * read state.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class ToolinfolistBean {
    private String code;
    private String message;
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * addTime and addtime are separate keys to Gson, which matches them case-sensitively;
         * whichever one the reply omits stays null.
         */
        public String addTime;
        public String addtime;
        public String effectiveDate;
        public String id;
        public String isCollection;
        public int is_read;
        public String pdf;
        public String referenceNumber;
        public String title;
    }
}
