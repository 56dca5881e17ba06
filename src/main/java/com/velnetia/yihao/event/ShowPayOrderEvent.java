/*
 * Event bundling order id, image URL, goods price and title, all as strings. The price is text, so
 * any receiver needing a number must parse it.
 */
package com.velnetia.yihao.event;

public class ShowPayOrderEvent {
    public String orderId;
    public String imageUrl;
    public String goodsPrice;
    public String title;

    public ShowPayOrderEvent(String orderId, String imageUrl, String goodsPrice, String title) {
        this.orderId = orderId;
        this.imageUrl = imageUrl;
        this.goodsPrice = goodsPrice;
        this.title = title;
    }
}
