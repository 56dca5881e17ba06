/*
 * Holds an order-detail response as a plain object tree: a top level with status, msg and data,
 * where data carries one OrderMesBean summary and a list of OrderItemListBean entries, each of
 * which may carry its own list of GoodsLabelBean. There is no logic beyond getters and setters.
 * Each setter stores its argument as given and each getter returns the stored value, so a caller
 * reads the tree by walking getData(), then getOrder_mes() or getOrder_item_list(). Nothing fills
 * fields on construction, so references stay null and numbers stay zero until set.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Outer wrapper; the nested classes are static, so each one can be created and populated on its
 * own without an OrderDetailBean instance.
 */
public class OrderDetailBean {

    /**
     * Reads 0 when never set, so a zero here cannot be told apart from a zero that was set
     * explicitly.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so code walking into order_mes or order_item_list needs a null
     * check here first.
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
     * Carries the order-level summary and the per-item list side by side; the two are set
     * separately, and nothing here checks that the items belong to the summary's order_sn.
     */
    public static class DataBean {

        private OrderMesBean order_mes;
        /**
         * The getter hands back this same list object, not a copy, so adding or removing entries
         * through it changes the bean's contents.
         */
        private List<OrderItemListBean> order_item_list;

        public OrderMesBean getOrder_mes() {
            return order_mes;
        }

        public void setOrder_mes(OrderMesBean order_mes) {
            this.order_mes = order_mes;
        }

        public List<OrderItemListBean> getOrder_item_list() {
            return order_item_list;
        }

        public void setOrder_item_list(List<OrderItemListBean> order_item_list) {
            this.order_item_list = order_item_list;
        }

        /**
         * Order-level summary that repeats several fields also found on each item, such as
         * pay_status, pay_status_name, consignee, user_mobile, user_address, create_time and
         * order_sn. The types differ in places: pay_time is a String here and a long in
         * OrderItemListBean.
         */
        public static class OrderMesBean {

            private String pay_status_name;
            private String pay_time;
            private String create_time;
            private String consignee;
            /**
             * The only time field held as a number in this class; code comparing it with pay_time
             * or create_time has to convert those Strings first.
             */
            private long auto_confirm_time;
            private String user_mobile;
            private String user_address;
            private String order_from_name;
            private String pay_type_name;
            private String order_sn;
            private String connect_mobile;
            /**
             * Numeric status kept beside the text pay_status_name; the two are set by separate
             * setters and nothing here keeps them consistent.
             */
            private int pay_status;

            /**
             * Returns 0 when the setter was never called.
             */
            public long getAuto_confirm_time() {
                return auto_confirm_time;
            }

            public void setAuto_confirm_time(long auto_confirm_time) {
                this.auto_confirm_time = auto_confirm_time;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public String getPay_status_name() {
                return pay_status_name;
            }

            public void setPay_status_name(String pay_status_name) {
                this.pay_status_name = pay_status_name;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public String getUser_address() {
                return user_address;
            }

            public void setUser_address(String user_address) {
                this.user_address = user_address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getOrder_from_name() {
                return order_from_name;
            }

            public void setOrder_from_name(String order_from_name) {
                this.order_from_name = order_from_name;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public String getConnect_mobile() {
                return connect_mobile;
            }

            public void setConnect_mobile(String connect_mobile) {
                this.connect_mobile = connect_mobile;
            }
        }

        /**
         * One purchased line of the order. Most money amounts are Strings (sub_total,
         * goods_prices, sub_prices, logistics_fee, comp_sub_tatal), while sub_total_original and
         * pay_cut_down are doubles, so any arithmetic across them needs the String values parsed
         * first.
         */
        public static class OrderItemListBean {

            /**
             * Held as long here, while SalesReturnDetailBean stores order_item_id as int.
             * Assigning this value to that field needs a cast, which keeps only the low 32 bits of
             * any value above 2147483647.
             */
            private long order_item_id;
            private String create_time;
            private String consignee;
            private int order_from;
            private String user_mobile;
            /**
             * province, city and district are ints kept next to the free-text user_address;
             * nothing here ties the codes to the text.
             */
            private int province;
            private int city;
            private int district;
            private String user_address;
            private int buy_num;
            private int pay_type;
            private String sub_total;
            private String order_item_sn;
            private String goods_name;
            private long goods_id;
            private String logistics_mes;
            private String goods_prices;
            private String sub_prices;
            private String logistics_fee;
            private int pay_status;
            /**
             * Stored as a String. The accessor names keep the field's spelling, so renaming the
             * field means renaming getComp_sub_tatal and setComp_sub_tatal together.
             */
            private String comp_sub_tatal;
            /**
             * A String, unlike the int is_sale_after, so a check on it compares text rather than
             * numbers.
             */
            private String is_comment;
            private long close_time;
            private String goods_pic_one;
            private String pay_status_name;
            private String order_from_name;
            private String pay_type_name;
            /**
             * These two are doubles, so they carry binary floating-point error; for example 0.1 +
             * 0.2 yields 0.30000000000000004, which shows up if they are summed and printed
             * directly.
             */
            private double sub_total_original;
            private double pay_cut_down;
            private String order_sn;
            private int is_sale_after;
            private int service_type;
            /**
             * An int here, while SalesReturnBean stores after_sale_id as a long.
             */
            private int after_sale_id;
            /**
             * A long here but a String in OrderMesBean, so the two pay_time values cannot be
             * compared without converting one of them.
             */
            private long pay_time;
            /**
             * update_time and create_time are Strings, while pay_time and close_time in this same
             * class are longs.
             */
            private String update_time;

            /**
             * Null unless set; the list may hold any number of labels, and each GoodsLabelBean
             * carries only an id and a name.
             */
            private List<GoodsLabelBean> goods_label;

            public long getOrder_item_id() {
                return order_item_id;
            }

            public void setOrder_item_id(long order_item_id) {
                this.order_item_id = order_item_id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public int getOrder_from() {
                return order_from;
            }

            public void setOrder_from(int order_from) {
                this.order_from = order_from;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public int getProvince() {
                return province;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public int getDistrict() {
                return district;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public String getUser_address() {
                return user_address;
            }

            public void setUser_address(String user_address) {
                this.user_address = user_address;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public long getPay_time() {
                return pay_time;
            }

            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public String getOrder_item_sn() {
                return order_item_sn;
            }

            public void setOrder_item_sn(String order_item_sn) {
                this.order_item_sn = order_item_sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(int buy_num) {
                this.buy_num = buy_num;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getComp_sub_tatal() {
                return comp_sub_tatal;
            }

            public void setComp_sub_tatal(String comp_sub_tatal) {
                this.comp_sub_tatal = comp_sub_tatal;
            }

            public String getSub_total() {
                return sub_total;
            }

            public void setSub_total(String sub_total) {
                this.sub_total = sub_total;
            }

            public String getLogistics_fee() {
                return logistics_fee;
            }

            public void setLogistics_fee(String logistics_fee) {
                this.logistics_fee = logistics_fee;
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

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public String getLogistics_mes() {
                return logistics_mes;
            }

            public void setLogistics_mes(String logistics_mes) {
                this.logistics_mes = logistics_mes;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            public long getClose_time() {
                return close_time;
            }

            public void setClose_time(long close_time) {
                this.close_time = close_time;
            }

            public String getGoods_pic_one() {
                return goods_pic_one;
            }

            public void setGoods_pic_one(String goods_pic_one) {
                this.goods_pic_one = goods_pic_one;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public String getOrder_from_name() {
                return order_from_name;
            }

            public void setOrder_from_name(String order_from_name) {
                this.order_from_name = order_from_name;
            }

            public double getSub_total_original() {
                return sub_total_original;
            }

            public void setSub_total_original(double sub_total_original) {
                this.sub_total_original = sub_total_original;
            }

            public double getPay_cut_down() {
                return pay_cut_down;
            }

            public void setPay_cut_down(double pay_cut_down) {
                this.pay_cut_down = pay_cut_down;
            }

            public int getIs_sale_after() {
                return is_sale_after;
            }

            public void setIs_sale_after(int is_sale_after) {
                this.is_sale_after = is_sale_after;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public int getAfter_sale_id() {
                return after_sale_id;
            }

            public void setAfter_sale_id(int after_sale_id) {
                this.after_sale_id = after_sale_id;
            }

            public String getPay_status_name() {
                return pay_status_name;
            }

            public void setPay_status_name(String pay_status_name) {
                this.pay_status_name = pay_status_name;
            }

            /**
             * Returns the stored list itself, so callers iterating it must handle null, and any
             * change they make shows in the bean.
             */
            public List<GoodsLabelBean> getGoods_label() {
                return goods_label;
            }

            public void setGoods_label(List<GoodsLabelBean> goods_label) {
                this.goods_label = goods_label;
            }


            /**
             * Static nested class so that labels can be built on their own; until set, the id
             * reads 0 and the name reads null.
             */
            public static class GoodsLabelBean {
                private int goods_label_id;
                private String label_name;

                public int getGoods_label_id() {
                    return goods_label_id;
                }

                public void setGoods_label_id(int goods_label_id) {
                    this.goods_label_id = goods_label_id;
                }

                public String getLabel_name() {
                    return label_name;
                }

                /**
                 * Stores the name as given, null included.
                 */
                public void setLabel_name(String label_name) {
                    this.label_name = label_name;
                }
            }
        }
    }
}
