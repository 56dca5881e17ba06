/*
 * Maps the submitReturnOrder reply: status, msg and a data object holding one id.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of submitReturnOrder: data.id is the new after-sale id.
 */
public class SubmitReturnOrderBean {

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
         * Text, not a number; parse it before using it as a numeric id.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
