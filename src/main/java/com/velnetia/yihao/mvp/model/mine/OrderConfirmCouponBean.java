/*
 * Collects pairs of order item and coupon and turns them into a JSON array string with Gson,
 * falling back to the order id when the list is empty.
 */
package com.velnetia.yihao.mvp.model.mine;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmCouponBean {

    public List<DataBean> couponIds;
    public String orderId;

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach this bean; the elements are shared, and a null argument makes addAll throw.
     */
    public OrderConfirmCouponBean(List<DataBean> couponIds) {
        this.couponIds = new ArrayList<>();
        this.couponIds.clear();
        this.couponIds.addAll(couponIds);
    }

    public String toJson(){
        // Without coupons, fall back to the order id with coupon "0"
        if(couponIds == null || couponIds.size() == 0){
            // A null or empty orderId with no coupons yields an empty string rather than an empty
            // JSON array.
            if(TextUtils.isEmpty(orderId)){
                return "";
            }
            // Adds to the stored list, so a second call finds it non-empty; with orderId "7" the
            // result is [{"order_item_id":"7","coupon_ids":"0"}].
            couponIds.add(new DataBean(orderId, "0"));
        }
        return new Gson().toJson(couponIds);
    }

    public static class DataBean {
        private String order_item_id;
        private String coupon_ids;

        public DataBean() {
        }

        public DataBean(String order_item_id, String coupon_ids) {
            this.order_item_id = order_item_id;
            this.coupon_ids = coupon_ids;
        }

        public String getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(String order_item_id) {
            this.order_item_id = order_item_id;
        }

        public String getCoupon_ids() {
            return coupon_ids;
        }

        public void setCoupon_ids(String coupon_ids) {
            this.coupon_ids = coupon_ids;
        }
    }
}
