/*
 * Carries four string fields describing an order (id, first picture, name and price) so they can
 * be passed between Android components as a Parcelable. The Parcel constructor reads the strings
 * in the same order that writeToParcel writes them. CREATOR uses that constructor to rebuild
 * single instances and allocates arrays of the requested size.
 */
package com.velnetia.yihao.mvp.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {
    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it has to stay
     * public, static and final.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
    private String orderId;
    private String orderPicOne;
    private String orderName;
    private String orderPrice;

    public CommentBean() {
    }

    /**
     * The read order must match the write order in writeToParcel exactly; swapping two reads would
     * put, for example, the name string into orderPicOne.
     */
    protected CommentBean(Parcel in) {
        this.orderId = in.readString();
        this.orderPicOne = in.readString();
        this.orderName = in.readString();
        this.orderPrice = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderPicOne() {
        return orderPicOne;
    }

    public void setOrderPicOne(String orderPicOne) {
        this.orderPicOne = orderPicOne;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order (id, picture, name, price) defines the parcel layout that the Parcel
        // constructor depends on.
        dest.writeString(this.orderId);
        dest.writeString(this.orderPicOne);
        dest.writeString(this.orderName);
        dest.writeString(this.orderPrice);
    }
}
