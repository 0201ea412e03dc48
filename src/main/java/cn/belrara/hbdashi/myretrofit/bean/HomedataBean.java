/*
 * Holds a code, a message and one data object that groups eight lists for a single screen. The
 * lists are announcement items, four banner lists of image and link pairs, news items, named
 * fields and tool classes. Nested classes give each list's element shape. Several share identical
 * fields but stay separate types, so a list of one cannot be assigned to a field typed for
 * another.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class HomedataBean {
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

    public static class ExhibitionBean {
        public String id;
        public String title;
    }

    public static class IndustryNewsBean {
        public String addTime;
        public String author;
        public String id;
        public String imgs;
        public String title;
    }

    public static class InfoNewsBean {
        public String addTime;
        public String author;
        public String id;
        public String imgs;
        public String title;
    }

    public static class MajorFieldBean {
        public String img;
        /**
         * An int rather than a string like the neighbouring fields, so a value that was never
         * filled reads as 0 rather than null.
         */
        public int isNew;
        /**
         * Private, unlike img and isNew, so it is read only through getName.
         */
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TalentBean {
        public String addTime;
        public String address;
        public String commentCount;
        public String fileContent;
        public String id;
        public String introduce;
        public String likeCount;
        /**
         * Nested poster with headImg, id and nickname. It is null when not filled, so guard before
         * dereferencing.
         */
        public UserBean user;
        public String videoImg;

        public static class UserBean {
            public String headImg;
            public String id;
            public String nickname;
        }
    }

    public static class ToolRootClassBean {
        public String id;
        public String name;
    }

    public static class DataBean {
        /**
         * Announcement entries reuse the ExhibitionBean shape, so each carries only an id and a
         * title.
         */
        public List<ExhibitionBean> announcement;
        public List<BottomBannerBean> bottomBanner;
        public List<IndustryNewsBean> industryNews;
        public List<MidBanner1Bean> midBanner1;
        public List<MidBanner2Bean> midBanner2;
        /**
         * Elements are MajorFieldBean, which mixes public fields with a private name behind
         * getName.
         */
        public List<MajorFieldBean> technicalDataClass;
        public List<ToolRootClassBean> toolRootClass;
        public List<TopBannerBean> topBanner;

        /**
         * The four banner classes hold the same img and link pair and differ only in type. A
         * BottomBannerBean list cannot be passed where a TopBannerBean list is expected.
         */
        public static class BottomBannerBean {
            public String img;
            public String link;
        }

        public static class MidBanner1Bean {
            public String img;
            public String link;
        }

        public static class MidBanner2Bean {
            public String img;
            public String link;
        }

        public static class TopBannerBean {
            public String img;
            public String link;
        }
    }
}
