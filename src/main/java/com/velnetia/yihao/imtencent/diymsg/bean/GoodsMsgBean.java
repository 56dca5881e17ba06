/*
 * Plain data holder for a goods record: nine private fields, each with a getter and a setter that
 * read or write it unchanged, with no validation, defaults or derived values.
 */
package com.velnetia.yihao.imtencent.diymsg.bean;

public class GoodsMsgBean {

    /**
     * The id is a long, unlike the count and status fields, which are ints.
     */
    private long goods_id;
    private String goods_sn;
    private String goods_name;
    private String goods_pic;
    /**
     * Stock is the only count held as a number; an unset value reads as 0, not as missing.
     */
    private int store_count;
    /**
     * Price and total sales are kept as text, so any arithmetic or sorting on them needs parsing
     * by the caller, and a null means the value was never set.
     */
    private String goods_prices;
    private String goods_describe;
    private String total_sale;
    /**
     * Only the raw int is stored; no meanings for its values are defined in this class.
     */
    private int goods_status;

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

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public String getGoods_prices() {
        return goods_prices;
    }

    public void setGoods_prices(String goods_prices) {
        this.goods_prices = goods_prices;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public String getTotal_sale() {
        return total_sale;
    }

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }
}
