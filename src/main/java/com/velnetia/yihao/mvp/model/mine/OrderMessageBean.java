/*
 * Maps the orderList reply for the order-message screen. data holds an order_list wrapper and a
 * pager, and the wrapper holds the message rows. Each row has the goods name and picture, a read
 * flag, the pay status text and the update time. No type here has a setter.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of orderList read as order messages.
 */
public class OrderMessageBean {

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
         * order_list is a wrapper object, not a list; the rows sit one level down in
         * order_item_list.
         */
        private OrderListBean order_list;
        private PagerBean pager;

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public PagerBean getPager() {
            return pager;
        }

        public static class PagerBean {

            /**
             * Defaults to 0 when never assigned, so a paging loop bounded by it runs no further
             * pages.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class OrderListBean {

            private List<OrderItemListBean> order_item_list;

            public List<OrderItemListBean> getOrder_item_list() {
                return order_item_list;
            }

            public static class OrderItemListBean {

                private String goods_name;
                private String goods_pic_one;
                /**
                 * An int flag, not a boolean.
                 */
                private int is_read;
                private int order_item_id;
                private String pay_status_name;
                private String update_time;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_pic_one() {
                    return goods_pic_one;
                }

                public int getIs_read() {
                    return is_read;
                }

                public int getOrder_item_id() {
                    return order_item_id;
                }

                public String getPay_status_name() {
                    return pay_status_name;
                }

                public String getUpdate_time() {
                    return update_time;
                }
            }
        }
    }
}
