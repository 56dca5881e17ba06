/*
 * Holds status, msg and data for one contact: a link, a nickname, the service_im_account string
 * and an int user_id. The IM account is text and the user id is an int; they are two separate
 * values, and the class does not tie them together.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of getOneService / getHomeService: the customer service (or appraiser) to chat with.
 */
public class GetOneServiceBean {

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

        private String link;
        private String nickname;
        private String service_im_account;
        private int user_id;

        public String getLink() {
            return link;
        }

        public String getNickname() {
            return nickname;
        }

        public String getService_im_account() {
            return service_im_account;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
