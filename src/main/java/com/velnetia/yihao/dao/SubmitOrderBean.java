/*
 * Submission state for one item: room title and id, hint, coupon status, and the order item taken
 * from the confirmation detail model.
 */
package com.velnetia.yihao.dao;

import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;

public class SubmitOrderBean {
    public String roomTitle;
    public String roomId;
    public String hint;
    /**
     * Not set by the constructor, so it stays null until assigned directly.
     */
    public String information;
    public String couponStatus;
    /**
     * Starts false, and the constructor leaves it unchanged.
     */
    public boolean isSelectCouponed=false;
    public OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean item;

    public SubmitOrderBean(String roomTitle, String roomId,String hint,
                           String couponStatus, OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean item) {
        this.roomTitle = roomTitle;
        this.roomId = roomId;
        this.hint = hint;
        this.couponStatus = couponStatus;
        this.item = item;
    }
}
