/*
 * Holds one page of a live room's goods: status, msg and a DataBean with the goods list and a
 * pager. Each entry gives the id, name, first picture, status, stock count and price text.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of goodsList: one page of a live room's goods. goods_status 1 = on sale.
 */
public class GoodsBean {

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

        private List<GoodsListBean> goods_list;
        private PagerBean pager;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public PagerBean getPager() {
            return pager;
        }

        public static class PagerBean {

            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class GoodsListBean {

            private int goods_id;
            private String goods_name;
            private String goods_pic_one;
            /**
             * A missing key leaves 0, which is not the on-sale value.
             */
            private int goods_status;
            /**
             * An int stock count; it is 0 both when nothing is left and when the key is missing.
             */
            private int store_count;
            /**
             * Price kept as text; parse it before any arithmetic.
             */
            private String sub_prices;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_pic_one() {
                return goods_pic_one;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public int getStore_count() {
                return store_count;
            }

            public String getSub_prices() {
                return sub_prices;
            }
        }
    }
}
