/*
 * Holds the order confirmation reply: status and msg, then data with the delivery address, a pay
 * flag, a total, a freight and two lists of live-room groups. cart_item_list and order_item_list
 * share one element type, so the same row code can read either. Each group nests its goods rows,
 * and each row carries its own coupon info, labels and amounts. The getters hand back the stored
 * lists and objects themselves, so a change made through one shows in every later read. Only a
 * row's buy_num, count_users_coupons, information and sub_total have setters, which lets a screen
 * rewrite a row in place.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of orderCalculate / orderListToPayMes: the orders to pay, grouped by live room, with the
 * address, freight and total. address_id is kept as sent (a number, or text).
 */
public class OrderConfirmDetailBean {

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

        private AddressBean address;
        /**
         * Either list can be null when it was never assigned, so check it before iterating.
         */
        private List<OrderItemListBean> cart_item_list;
        /**
         * An int flag that defaults to 0 when never assigned.
         */
        private int is_pay;
        private List<OrderItemListBean> order_item_list;
        /**
         * pay_total is a double while send_fee below is text, so adding the freight to the total
         * needs a parse first.
         */
        private double pay_total;
        private String send_fee;

        public AddressBean getAddress() {
            return address;
        }

        public List<OrderItemListBean> getCart_item_list() {
            return cart_item_list;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public List<OrderItemListBean> getOrder_item_list() {
            return order_item_list;
        }

        public double getPay_total() {
            return pay_total;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public static class AddressBean {

            private String address;
            /**
             * Declared as Object, so test its runtime type before casting it or passing it on as
             * an id.
             */
            private Object address_id;
            private String consignee;
            private String mobile;

            public String getAddress() {
                return address;
            }

            public Object getAddress_id() {
                return address_id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class OrderItemListBean {

            private String live_sn;
            private String live_title;
            /**
             * A group's goods rows, one level below the room's sn and title.
             */
            private List<OrderItemsBean> order_items;

            public String getLive_sn() {
                return live_sn;
            }

            public String getLive_title() {
                return live_title;
            }

            public List<OrderItemsBean> getOrder_items() {
                return order_items;
            }

            public static class OrderItemsBean {

                /**
                 * setBuy_num does not touch sub_total, so a caller that changes the count must
                 * also call setSub_total if the two are to agree.
                 */
                private int buy_num;
                private int cart_item_id;
                /**
                 * count_users_coupons is a count with a setter of its own, while is_coupon is a
                 * separate int flag with none.
                 */
                private int count_users_coupons;
                /**
                 * Null when the row has no coupon object; coupon_money inside it is text, not a
                 * number.
                 */
                private CouponsInfoBean coupons_info;
                private int goods_id;
                private String goods_name;
                private String goods_pic_one;
                private String information;
                private int is_coupon;
                private List<String> label_names;
                private int live_program_id;
                private String live_title;
                private int order_item_id;
                /**
                 * The row's send_fee is a double, unlike the String send_fee on DataBean.
                 */
                private double send_fee;
                /**
                 * sub_prices is text and sub_total a double, so only sub_total can take part in
                 * arithmetic without parsing.
                 */
                private String sub_prices;
                /**
                 * Has a setter, so a value read here may be one the screen wrote rather than the
                 * one the reply sent.
                 */
                private double sub_total;

                public int getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(int buy_num) {
                    this.buy_num = buy_num;
                }

                public int getCart_item_id() {
                    return cart_item_id;
                }

                public int getCount_users_coupons() {
                    return count_users_coupons;
                }

                public void setCount_users_coupons(int count_users_coupons) {
                    this.count_users_coupons = count_users_coupons;
                }

                public CouponsInfoBean getCoupons_info() {
                    return coupons_info;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_pic_one() {
                    return goods_pic_one;
                }

                public String getInformation() {
                    return information;
                }

                public void setInformation(String information) {
                    this.information = information;
                }

                public int getIs_coupon() {
                    return is_coupon;
                }

                public List<String> getLabel_names() {
                    return label_names;
                }

                public int getLive_program_id() {
                    return live_program_id;
                }

                public String getLive_title() {
                    return live_title;
                }

                public int getOrder_item_id() {
                    return order_item_id;
                }

                public double getSend_fee() {
                    return send_fee;
                }

                public String getSub_prices() {
                    return sub_prices;
                }

                public double getSub_total() {
                    return sub_total;
                }

                public void setSub_total(double sub_total) {
                    this.sub_total = sub_total;
                }

                public static class CouponsInfoBean {

                    private String coupon_money;

                    public String getCoupon_money() {
                        return coupon_money;
                    }
                }
            }
        }
    }
}
