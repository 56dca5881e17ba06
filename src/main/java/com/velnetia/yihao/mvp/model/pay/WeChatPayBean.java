/*
 * Maps the WeChat pay reply. data holds the order id, the pay_type, the order_arr fields for
 * in-app pay and the yopdata string for the mini program. Every field is text except pay_type and
 * status, and no type has a setter.
 */
package com.velnetia.yihao.mvp.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of addOrder / orderListToPay for WeChat: order_arr for in-app pay, yopdata for the mini
 * program (pay_type 6).
 */
public class WeChatPayBean {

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
         * Null when never assigned, so check it before building the pay request from its fields.
         */
        private OrderArrBean order_arr;
        private String order_id;
        /**
         * An int, compared as a number when choosing between order_arr and yopdata.
         */
        private int pay_type;
        private String yopdata;

        public OrderArrBean getOrder_arr() {
            return order_arr;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getYopdata() {
            return yopdata;
        }

        public static class OrderArrBean {

            private String noncestr;
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * Held as text, so it can go straight into a String field of the pay request without
             * conversion.
             */
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
