package com.velnetia.yihao.mvp.model.pay;

/**
 * Reply of addOrder / orderListToPay for Alipay: code is the order string for the Alipay SDK.
 */
public class ALiPayBean {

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

        private String code;
        private String order_id;

        public String getCode() {
            return code;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
