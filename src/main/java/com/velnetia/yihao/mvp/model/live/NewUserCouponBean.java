/*
 * Holds a reply with a status code, a msg string and a list of coupons, each only an int id and a
 * picture string. Nothing here assigns a field, so any field not filled from outside stays 0 or
 * null.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of newLiveCouponsList: the coupons offered to a new user.
 */
public class NewUserCouponBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int coupons_id;
        private String coupons_pic;

        public int getCoupons_id() {
            return coupons_id;
        }

        public String getCoupons_pic() {
            return coupons_pic;
        }
    }
}
