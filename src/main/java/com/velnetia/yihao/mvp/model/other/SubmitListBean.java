/*
 * Groups three static nested holders of submit data and has no fields of its own. ItemBean exposes
 * public fields, while CarBean and ListBean use getters and setters. In all three, coupon ids and
 * information are not constructor arguments, so they stay null until a caller assigns them. None
 * of the holders reads another, and none checks its values.
 */
package com.velnetia.yihao.mvp.model.other;

public class SubmitListBean {

    public static class ItemBean {

        public int roomId;
        public int goodId;
        public int num;
        public String couponIds;
        public String information;

        /**
         * couponIds and information are left null; toString then prints them as 'null'.
         */
        public ItemBean(int roomId, int goodId, int num) {
            this.roomId = roomId;
            this.goodId = goodId;
            this.num = num;
        }

        @Override
        public String toString() {
            return "ItemBean{" +
                    "roomId=" + roomId +
                    ", goodId=" + goodId +
                    ", num=" + num +
                    ", couponIds='" + couponIds + '\'' +
                    ", information='" + information + '\'' +
                    '}';
        }
    }

    public static class CarBean {
        private int cart_item_id;
        /**
         * Quantity is a String here, unlike the int goods_num in CreateOrderBean, so callers must
         * convert it when they copy values between the two.
         */
        private String goods_num;
        private String coupon_ids;
        private String information;

        /**
         * coupon_ids and information stay null until their setters are called.
         */
        public CarBean(int cart_item_id, String goods_num) {
            this.cart_item_id = cart_item_id;
            this.goods_num = goods_num;
        }

        public int getCart_item_id() {
            return cart_item_id;
        }

        public void setCart_item_id(int cart_item_id) {
            this.cart_item_id = cart_item_id;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getCoupon_ids() {
            return coupon_ids;
        }

        public void setCoupon_ids(String coupon_ids) {
            this.coupon_ids = coupon_ids;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        @Override
        public String toString() {
            return "CarBean{" +
                    "cart_item_id=" + cart_item_id +
                    ", goods_num=" + goods_num +
                    ", coupon_ids='" + coupon_ids + '\'' +
                    ", information='" + information + '\'' +
                    '}';
        }
    }

    public static class ListBean {
        private int order_item_id;
        private String coupon_ids;
        private String information;

        /**
         * Only the order item id is set; coupon_ids and information start null.
         */
        public ListBean(int order_item_id) {
            this.order_item_id = order_item_id;
        }

        public int getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(int order_item_id) {
            this.order_item_id = order_item_id;
        }

        public String getCoupon_ids() {
            return coupon_ids;
        }

        public void setCoupon_ids(String coupon_ids) {
            this.coupon_ids = coupon_ids;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so an empty value prints as '' and an
            // unset one as 'null'.
            return "ListBean{" +
                    "order_item_id=" + order_item_id +
                    ", coupon_ids='" + coupon_ids + '\'' +
                    ", information='" + information + '\'' +
                    '}';
        }
    }
}
