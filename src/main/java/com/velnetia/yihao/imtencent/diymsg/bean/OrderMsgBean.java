/*
 * Plain data holder for an order summary: four fields with matching getters and setters and no
 * logic. order_item_ids is a single String, not a list, so several ids would have to be packed
 * into that text by whoever sets it.
 */
package com.velnetia.yihao.imtencent.diymsg.bean;

public class OrderMsgBean {
    private String order_item_ids;
    private String order_sn;
    private String pic;
    /**
     * Stored as a double, so the value carries binary floating-point rounding.
     */
    private double prices;

    public String getOrder_item_ids() {
        return order_item_ids;
    }

    public void setOrder_item_ids(String order_item_ids) {
        this.order_item_ids = order_item_ids;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }
}
