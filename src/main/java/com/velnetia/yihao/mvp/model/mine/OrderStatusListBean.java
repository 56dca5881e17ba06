/*
 * Maps one page of the orderList reply for the order list. data holds an order_list wrapper, whose
 * order_item_list carries the rows, and a pager giving totalPages. Each row has the goods, the
 * counts, the order sn, the pay status as a number and as text, and a label list. The one writable
 * field, selected, belongs to the list screen; every other field only has a getter.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of orderList: one page of orders. pay_status 1 = unpaid (close_time: seconds left to pay).
 * selected is the list's own check state, not a key of the reply.
 */
public class OrderStatusListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A wrapper object; the rows are read through getOrder_list().getOrder_item_list().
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
             * Defaults to 0 when never assigned.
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

                private int buy_num;
                /**
                 * Has no setter and keeps the value as received, so a countdown shown from it has
                 * to subtract the time elapsed since the reply arrived.
                 */
                private int close_time;
                private String create_time;
                private int goods_id;
                /**
                 * Labels come as objects here, so the text is read per item through
                 * getLabel_name().
                 */
                private List<GoodsLabelBean> goods_label;
                private String goods_name;
                private String goods_pic_one;
                private int is_evaluate;
                private int order_item_id;
                private String order_sn;
                /**
                 * An int, so compare it with == 1 rather than with the text in pay_status_name.
                 */
                private int pay_status;
                private String pay_status_name;
                /**
                 * Text here, not a double, so any sum over rows needs a parse.
                 */
                private String sub_total;
                /**
                 * Starts false for every row and changes only through setSelected.
                 */
                private boolean selected;

                public int getBuy_num() {
                    return buy_num;
                }

                public int getClose_time() {
                    return close_time;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getGoods_id() {
                    return goods_id;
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

                public int getIs_evaluate() {
                    return is_evaluate;
                }

                public int getOrder_item_id() {
                    return order_item_id;
                }

                public String getOrder_sn() {
                    return order_sn;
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

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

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
