/*
 * Maps a feed list whose entries join post content, author, a like list and embedded comments.
 * Unlike the other list beans, Data has setters, so an entry can be changed in place after
 * parsing.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import java.util.List;

public class TalentlistBean {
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
        public String addTime;
        public String address;
        public String commentCount;
        /**
         * Reuses TalentCommentlistBean.Data, so each embedded comment carries addTime, comment and
         * a user with headImg and nickname.
         */
        public List<TalentCommentlistBean.Data> commentList;
        public String fileContent;
        public String id;
        public String introduce;
        /**
         * isEdit and isSelect are primitive booleans: when the JSON omits them they stay false;
         * setEdit and setSelect write them.
         */
        public boolean isEdit;
        public String isLike;
        public boolean isSelect;
        public String likeCount;
        /**
         * likeList holds plain strings, unlike commentList, which holds objects.
         */
        public List<String> likeList;
        public UserBean user;
        public String videoImg;

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setCommentList(List<TalentCommentlistBean.Data> commentList) {
            this.commentList = commentList;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }

        /**
         * getId is the one getter in Data; all other fields are read directly.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setLikeList(List<String> likeList) {
            this.likeList = likeList;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        /**
         * Unlike the nested user in TalentCommentlistBean, this one also carries an id.
         */
        public static class UserBean {
            public String headImg;
            public String id;
            public String nickname;
        }
    }
}
