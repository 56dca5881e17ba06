/*
 * Record with public fields for one order's display data; price and pay status are kept as
 * strings.
 */
package com.velnetia.yihao.dao;

public class RoomOrderData {
    public String imageUrl;
    public String title;
    public String price;
    public String payStatus;
    public int from;
}
