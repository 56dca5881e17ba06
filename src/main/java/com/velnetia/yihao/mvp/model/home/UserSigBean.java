/*
 * Holds the usersig reply: status and msg, plus a DataBean with the IM account, its signature and
 * the user's nickname and head picture.
 */
package com.velnetia.yihao.mvp.model.home;

/**
 * Reply of usersig: the IM account and its signature for the IM login.
 */
public class UserSigBean {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data key, so check it before reading the account or signature.
     */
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

        private String head_pic;
        private String im_account;
        private String nickname;
        private String sig;

        public String getHead_pic() {
            return head_pic;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSig() {
            return sig;
        }
    }
}
