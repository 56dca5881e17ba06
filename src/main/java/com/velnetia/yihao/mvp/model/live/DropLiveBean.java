/*
 * Holds status, msg and a DataBean with two totals: the order count and the money taken.
 */
package com.velnetia.yihao.mvp.model.live;

/**
 * Reply of dropLive: the orders and takings of the finished broadcast.
 */
public class DropLiveBean {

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
         * Money is held as a double, so sums carry binary rounding; format it for display rather
         * than printing it raw.
         */
        private double order_money;
        private int order_number;

        public double getOrder_money() {
            return order_money;
        }

        public int getOrder_number() {
            return order_number;
        }
    }
}
