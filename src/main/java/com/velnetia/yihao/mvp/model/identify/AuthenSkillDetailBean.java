/*
 * Holds one article: status, msg and a DataBean with the article id, title, body text and head
 * picture.
 */
package com.velnetia.yihao.mvp.model.identify;

/**
 * Reply of authenSkillDetail: one identification article.
 */
public class AuthenSkillDetailBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A long, matching the type of authen_coup_id in AuthenSkillsBean's list entries.
         */
        private long authen_coup_id;
        private String head_pic;
        private String information;
        private String information_title;

        public long getAuthen_coup_id() {
            return authen_coup_id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getInformation() {
            return information;
        }

        public String getInformation_title() {
            return information_title;
        }
    }
}
