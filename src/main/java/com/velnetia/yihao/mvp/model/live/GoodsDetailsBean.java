/*
 * Holds a three-level goods detail response: a status code and message at the top, a data wrapper,
 * and inside it one goods record with its prices, descriptive text, media links, counts and label
 * lists. Every class is a plain holder of private fields with getter and setter pairs, with no
 * checks, defaults or derived values, so whatever is set is returned unchanged. Callers reach the
 * goods record through getData().getGoods_mes(), and each step of that chain can be null if it was
 * never set. Field names keep their snake-case spelling, which the accessor names mirror.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

public class GoodsDetailsBean {

    /**
     * Left at 0 when never set, so this field alone cannot tell a missing status apart from a
     * status of 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set, so getData() can return null and callers must check it before reaching the
     * goods record.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the goods record; adding another section of the response means adding a field and
     * accessor pair here.
     */
    public static class DataBean {

        private GoodsMesBean goods_mes;

        public GoodsMesBean getGoods_mes() {
            return goods_mes;
        }

        public void setGoods_mes(GoodsMesBean goods_mes) {
            this.goods_mes = goods_mes;
        }

        /**
         * Flat record for one goods item: identifiers are long, money amounts and most descriptive
         * values are strings, and counts are int.
         */
        public static class GoodsMesBean {

            private long live_program_id;
            private long goods_id;
            private String goods_sn;
            private String goods_name;
            /**
             * Prices are kept as text, so any arithmetic or comparison needs parsing first, and
             * the caller has to handle a null or non-numeric value.
             */
            private String goods_prices;
            private String sub_prices;
            private String goods_texture;
            private String goods_style;
            private String goods_circle;
            private String goods_sizes;
            private String from_area;
            private String goods_describe;
            /**
             * Stock count is an int that defaults to 0, so an unset value reads the same as zero
             * stock.
             */
            private int store_count;
            /**
             * Typed as Object, so it can hold any value set into it, including null; a caller must
             * check its runtime type before casting.
             */
            private Object pull_link;
            private String goods_video;
            private String goods_pic_one;
            /**
             * Defaults to 0; its accessors sit between those of from_area, which has no effect on
             * behaviour.
             */
            private int all_count;
            /**
             * Image list kept alongside the single goods_pic_one string; the two are independent
             * fields, and nothing here keeps them consistent.
             */
            private List<String> goods_pic;
            private List<String> label_names;
            /**
             * Nested label records rather than plain strings, unlike label_names; each element
             * carries an id, a name and a count.
             */
            private List<CommentLabelNamesBean> comment_label_names;

            public long getLive_program_id() {
                return live_program_id;
            }

            public void setLive_program_id(long live_program_id) {
                this.live_program_id = live_program_id;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_prices() {
                return goods_prices;
            }

            public void setGoods_prices(String goods_prices) {
                this.goods_prices = goods_prices;
            }

            public String getSub_prices() {
                return sub_prices;
            }

            public void setSub_prices(String sub_prices) {
                this.sub_prices = sub_prices;
            }

            public String getGoods_texture() {
                return goods_texture;
            }

            public void setGoods_texture(String goods_texture) {
                this.goods_texture = goods_texture;
            }

            public String getGoods_style() {
                return goods_style;
            }

            public void setGoods_style(String goods_style) {
                this.goods_style = goods_style;
            }

            public String getGoods_circle() {
                return goods_circle;
            }

            public void setGoods_circle(String goods_circle) {
                this.goods_circle = goods_circle;
            }

            public String getGoods_sizes() {
                return goods_sizes;
            }

            public void setGoods_sizes(String goods_sizes) {
                this.goods_sizes = goods_sizes;
            }

            public String getFrom_area() {
                return from_area;
            }

            public int getAll_count() {
                return all_count;
            }

            public void setAll_count(int all_count) {
                this.all_count = all_count;
            }

            public void setFrom_area(String from_area) {
                this.from_area = from_area;
            }

            public String getGoods_describe() {
                return goods_describe;
            }

            public void setGoods_describe(String goods_describe) {
                this.goods_describe = goods_describe;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public Object getPull_link() {
                return pull_link;
            }

            public void setPull_link(Object pull_link) {
                this.pull_link = pull_link;
            }

            public String getGoods_video() {
                return goods_video;
            }

            public void setGoods_video(String goods_video) {
                this.goods_video = goods_video;
            }

            public String getGoods_pic_one() {
                return goods_pic_one;
            }

            public void setGoods_pic_one(String goods_pic_one) {
                this.goods_pic_one = goods_pic_one;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller that edits it changes this
             * record; the same holds for the other list getters and for lists passed to the
             * setters.
             */
            public List<String> getGoods_pic() {
                return goods_pic;
            }

            public void setGoods_pic(List<String> goods_pic) {
                this.goods_pic = goods_pic;
            }

            public List<String> getLabel_names() {
                return label_names;
            }

            public void setLabel_names(List<String> label_names) {
                this.label_names = label_names;
            }

            public List<CommentLabelNamesBean> getComment_label_names() {
                return comment_label_names;
            }

            public void setComment_label_names(List<CommentLabelNamesBean> comment_label_names) {
                this.comment_label_names = comment_label_names;
            }

            /**
             * One label entry; choose_num is an int here, while the field of the same name in the
             * server comment label type is a String.
             */
            public static class CommentLabelNamesBean {

                private long comment_label_id;
                private String label_name;
                private int choose_num;

                public long getComment_label_id() {
                    return comment_label_id;
                }

                public void setComment_label_id(long comment_label_id) {
                    this.comment_label_id = comment_label_id;
                }

                public String getLabel_name() {
                    return label_name;
                }

                public void setLabel_name(String label_name) {
                    this.label_name = label_name;
                }

                public int getChoose_num() {
                    return choose_num;
                }

                public void setChoose_num(int choose_num) {
                    this.choose_num = choose_num;
                }
            }
        }
    }
}
