/*
 * Event carrying a position index, an item id and a coupon entry from CouponListBean. All three
 * are public fields set together by the constructor and stored as given.
 */
package com.velnetia.yihao.event;

import com.velnetia.yihao.mvp.model.mine.CouponListBean;

public class UseCouponBackEvent {
    public int position;
    public String itemId;
    public CouponListBean.DataBean.UsersCouponsListBean listBean;

    public UseCouponBackEvent(int position, String itemId, CouponListBean.DataBean.UsersCouponsListBean listBean) {
        this.position = position;
        this.itemId = itemId;
        this.listBean = listBean;
    }
}
