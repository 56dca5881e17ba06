/*
 * Holds the response for a single after-sale record: status, msg and one flat DataBean with ids,
 * goods names, money, reason, explanations, pictures and receiver details. Everything is plain
 * getters and setters with no checks. Several fields are typed Object rather than a concrete type,
 * so their getters return whatever was stored, and callers must check the type or cast before use.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

public class SalesReturnDetailBean {

    private int status;
    private String msg;
    /**
     * Null until set, so reading any record field first needs a null check here.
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

    public static class DataBean {

        /**
         * Ids in this class are ints, while SalesReturnBean rows hold after_sale_id, order_item_id
         * and goods_id as longs.
         */
        private int order_item_id;
        private String service_type_name;
        private String return_type;
        private String return_type_name;
        private String update_time;
        private String goods_pic;
        /**
         * Along with new_goods_name, old_goods_name and goods_name, this gives several product
         * fields that are each set independently, and nothing here keeps them in step.
         */
        private int new_goods_id;
        private String return_explain;
        private String goods_name;
        private String create_time;
        private int service_type;
        private int after_sale_id;
        private String receive_phone;
        private int goods_id;
        /**
         * Money as a String, matching return_money in SalesReturnBean, so any arithmetic on it
         * needs parsing first.
         */
        private String return_money;
        /**
         * A coded int, while return_explain holds separate free text; nothing links the two.
         */
        private int return_reason;
        /**
         * Typed Object, unlike the long close_time in SalesReturnBean, so the getter's result must
         * be tested with instanceof before a cast. A direct cast to Long throws ClassCastException
         * if anything else was stored.
         */
        private Object close_time;
        private String sales_time;
        private String return_sn;
        /**
         * sales_explain, receive_name and receive_address are also typed Object. Their getters
         * return null when unset and any object otherwise, so a caller that needs text must
         * null-check before calling toString.
         */
        private Object sales_explain;
        private Object receive_name;
        private Object receive_address;
        private String old_goods_name;
        private String new_goods_name;
        /**
         * Null until set; the getter returns this same list, so callers iterate it directly and
         * see any later changes made through it.
         */
        private List<String> explain_pic;
        private String order_sn;

        public int getAfter_sale_id() {
            return after_sale_id;
        }

        public void setAfter_sale_id(int after_sale_id) {
            this.after_sale_id = after_sale_id;
        }

        public int getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(int order_item_id) {
            this.order_item_id = order_item_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getService_type() {
            return service_type;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }

        public String getReturn_type() {
            return return_type;
        }

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public String getReturn_money() {
            return return_money;
        }

        public void setReturn_money(String return_money) {
            this.return_money = return_money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(int return_reason) {
            this.return_reason = return_reason;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getReturn_sn() {
            return return_sn;
        }

        public void setReturn_sn(String return_sn) {
            this.return_sn = return_sn;
        }

        public String getSales_time() {
            return sales_time;
        }

        public void setSales_time(String sales_time) {
            this.sales_time = sales_time;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        public String getReturn_explain() {
            return return_explain;
        }

        public void setReturn_explain(String return_explain) {
            this.return_explain = return_explain;
        }

        /**
         * Returns the stored Object unchanged; nothing here converts it to a number or a date.
         */
        public Object getClose_time() {
            return close_time;
        }

        public void setClose_time(Object close_time) {
            this.close_time = close_time;
        }

        public String getOld_goods_name() {
            return old_goods_name;
        }

        public void setOld_goods_name(String old_goods_name) {
            this.old_goods_name = old_goods_name;
        }

        public String getService_type_name() {
            return service_type_name;
        }

        public void setService_type_name(String service_type_name) {
            this.service_type_name = service_type_name;
        }

        public String getReturn_type_name() {
            return return_type_name;
        }

        public void setReturn_type_name(String return_type_name) {
            this.return_type_name = return_type_name;
        }

        public List<String> getExplain_pic() {
            return explain_pic;
        }

        public void setExplain_pic(List<String> explain_pic) {
            this.explain_pic = explain_pic;
        }

        public Object getSales_explain() {
            return sales_explain;
        }

        public void setSales_explain(Object sales_explain) {
            this.sales_explain = sales_explain;
        }

        public Object getReceive_name() {
            return receive_name;
        }

        public void setReceive_name(Object receive_name) {
            this.receive_name = receive_name;
        }

        public Object getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(Object receive_address) {
            this.receive_address = receive_address;
        }

        public int getNew_goods_id() {
            return new_goods_id;
        }

        public void setNew_goods_id(int new_goods_id) {
            this.new_goods_id = new_goods_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        /**
         * Returns null until set, and has no link to new_goods_id beyond sitting in the same bean.
         */
        public String getNew_goods_name() {
            return new_goods_name;
        }

        public void setNew_goods_name(String new_goods_name) {
            this.new_goods_name = new_goods_name;
        }
    }
}
