/*
 * Event carrying one item id string supplied by the sender.
 */
package com.velnetia.yihao.event;

public class ChooseCouponEvent {
    public String itemId;

    public ChooseCouponEvent(String itemId) {
        this.itemId = itemId;
    }
}
