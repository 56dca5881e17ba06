/*
 * Maps a reply with four nested levels: status and data, then data holding order_list, order_list
 * holding order_item_list, and each item holding its goods labels. There is no msg field here.
 * Reaching one item's labels means calling getData().getOrder_list().getOrder_item_list(), then
 * getGoods_label() on an item. Any of these may return null when that part was not filled in.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of liveOrderList: the user's orders in a live room. pay_status 1 = unpaid, close_time is
 * the seconds left to pay.
 */
public class WaitPayListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderListBean order_list;

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

            private List<OrderItemListBean> order_item_list;

            public List<OrderItemListBean> getOrder_item_list() {
                return order_item_list;
            }

            public static class OrderItemListBean {

                private int buy_num;
                /**
                 * close_time is a plain int count of seconds, so 125 reads as 2 minutes 5 seconds;
                 * nothing in the class counts it down.
                 */
                private int close_time;
                private String create_time;
                private List<GoodsLabelBean> goods_label;
                private String goods_name;
                private String goods_pic_one;
                private int order_item_id;
                private int pay_status;
                private String pay_status_name;
                /**
                 * sub_total is kept as text, as are create_time and pay_status_name, so a caller
                 * that needs a number or a date must parse it.
                 */
                private String sub_total;

                public int getBuy_num() {
                    return buy_num;
                }

                public int getClose_time() {
                    return close_time;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public List<GoodsLabelBean> getGoods_label() {
                    return goods_label;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_pic_one() {
                    return goods_pic_one;
                }

                public int getOrder_item_id() {
                    return order_item_id;
                }

                public int getPay_status() {
                    return pay_status;
                }

                public String getPay_status_name() {
                    return pay_status_name;
                }

                public String getSub_total() {
                    return sub_total;
                }

                /**
                 * Each label is an object with one label_name string, unlike the cart reply, whose
                 * label_names is a plain list of strings.
                 */
                public static class GoodsLabelBean {

                    private String label_name;

                    public String getLabel_name() {
                        return label_name;
                    }
                }
            }
        }
    }
}
