package com.velnetia.yihao.mvp.model.home;

/**
 * Reply of authenNum_jj: how many identifications were made in total and by users.
 */
public class AuthenNumBean {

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

        private int authenNum_total;
        private int authenNum_user;

        public int getAuthenNum_total() {
            return authenNum_total;
        }

        public int getAuthenNum_user() {
            return authenNum_user;
        }
    }
}
