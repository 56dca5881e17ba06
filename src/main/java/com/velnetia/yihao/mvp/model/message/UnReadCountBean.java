/*
 * Keeps status, msg and data with three separate int counts: authentication, order_item and
 * sys_message. The class keeps them apart and offers no total, and a count that was never filled
 * in reads as 0, the same as nothing unread.
 */
package com.velnetia.yihao.mvp.model.message;

/**
 * Reply of messageManage: the unread counts per message kind.
 */
public class UnReadCountBean {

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

        private int authentication;
        private int order_item;
        private int sys_message;

        public int getAuthentication() {
            return authentication;
        }

        public int getOrder_item() {
            return order_item;
        }

        public int getSys_message() {
            return sys_message;
        }
    }
}
