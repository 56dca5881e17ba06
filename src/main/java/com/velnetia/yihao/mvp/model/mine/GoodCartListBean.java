/*
 * Holds the cart in two levels: data holds cart_item_top, a list of groups, and each group carries
 * live_program_id, live_title and its own cart_item list. Reading one item means walking
 * getData().getCart_item_top(), then a group, then getCart_item(), and any of these may be null
 * when that part was not filled in. Nothing here merges groups or items.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of cart_list: the cart items grouped by live room.
 */
public class GoodCartListBean {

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

        private List<CartItemTopBean> cart_item_top;

        public List<CartItemTopBean> getCart_item_top() {
            return cart_item_top;
        }

        public static class CartItemTopBean {

            private List<CartItemBean> cart_item;
            private int live_program_id;
            private String live_title;

            public List<CartItemBean> getCart_item() {
                return cart_item;
            }

            public int getLive_program_id() {
                return live_program_id;
            }

            public String getLive_title() {
                return live_title;
            }

            public static class CartItemBean {

                /**
                 * buy_num is an int count, and with no setter a changed quantity cannot be written
                 * back into this object.
                 */
                private int buy_num;
                private int cart_item_id;
                private int goods_id;
                private String goods_name;
                private String goods_pic;
                /**
                 * label_names is a plain list of strings, unlike the label objects in the order
                 * list reply.
                 */
                private List<String> label_names;
                /**
                 * sub_prices is text, so a cart total needs each value parsed first; for example,
                 * values read as 12.50 and 7.50 add up to 20.00.
                 */
                private String sub_prices;

                public int getBuy_num() {
                    return buy_num;
                }

                public int getCart_item_id() {
                    return cart_item_id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_pic() {
                    return goods_pic;
                }

                public List<String> getLabel_names() {
                    return label_names;
                }

                public String getSub_prices() {
                    return sub_prices;
                }
            }
        }
    }
}
