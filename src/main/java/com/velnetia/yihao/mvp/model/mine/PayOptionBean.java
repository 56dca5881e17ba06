/*
 * Maps the orderBaseSetting reply: a data object with one text flag for each pay way, and only
 * getters.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of orderBaseSetting: each pay way is on when its flag is "1".
 */
public class PayOptionBean {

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
         * The flags are Strings, so compare with "1".equals(flag); written that way, a null flag
         * reads as off instead of throwing.
         */
        private String is_alipay;
        private String is_bank;
        private String is_weixin;
        private String is_weixin_miniprogram;

        public String getIs_alipay() {
            return is_alipay;
        }

        public String getIs_bank() {
            return is_bank;
        }

        public String getIs_weixin() {
            return is_weixin;
        }

        public String getIs_weixin_miniprogram() {
            return is_weixin_miniprogram;
        }
    }
}
