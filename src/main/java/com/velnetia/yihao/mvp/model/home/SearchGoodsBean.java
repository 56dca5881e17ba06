/*
 * Types the searchGoods reply: the base reply's data is a DataBean holding the current page's
 * goods and a pager with totalPages. Each SearchGoodsListBean is one goods entry with id, name,
 * first picture, stock and price text.
 */
package com.velnetia.yihao.mvp.model.home;

import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import java.util.List;

/**
 * Reply of searchGoods: one page of goods.
 */
public class SearchGoodsBean extends BaseResponeBean<SearchGoodsBean.DataBean> {

    public static class DataBean {

        /**
         * Null when the reply has no goods_list key, and possibly empty otherwise, so code reading
         * it must handle both.
         */
        private List<SearchGoodsListBean> goods_list;
        private PagerBean pager;

        public List<SearchGoodsListBean> getGoods_list() {
            return goods_list;
        }

        public PagerBean getPager() {
            return pager;
        }

        public static class PagerBean {

            /**
             * Stays 0 when the reply omits it, since int fields default to zero.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class SearchGoodsListBean {

            private int goods_id;
            private String goods_name;
            private String goods_pic_one;
            private int live_program_id;
            private int store_count;
            /**
             * Price kept as the text the reply sends; nothing here parses it, so any arithmetic
             * needs a conversion first.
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

            public int getLive_program_id() {
                return live_program_id;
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
