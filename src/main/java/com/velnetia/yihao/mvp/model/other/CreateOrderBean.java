/*
 * Holds four fields for creating an order (cart item id, quantity, room id, coupon id string) and
 * moves them between Android components as a Parcelable. The two- and three-argument constructors
 * set coupon_ids to an empty string, while the no-argument constructor leaves it null.
 * writeToParcel and CREATOR.createFromParcel must use the same field order (three ints, then the
 * string), or values land in the wrong fields.
 */
package com.velnetia.yihao.mvp.model.other;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderBean implements Parcelable {

    private int cart_item_id;
    private int goods_num;
    private String coupon_ids;
    private int roomId;

    /**
     * Used by CREATOR, which assigns the fields directly; coupon_ids stays null until it is read
     * or set.
     */
    public CreateOrderBean(){

    }

    public CreateOrderBean(int cart_item_id, int goods_num,int roomId) {
        this.cart_item_id = cart_item_id;
        this.goods_num = goods_num;
        this.roomId = roomId;
        this.coupon_ids = "";
    }

    /**
     * Sets roomId to 0, so this form is the same as calling the three-argument constructor with
     * room 0.
     */
    public CreateOrderBean(int cart_item_id, int goods_num) {
        this.cart_item_id = cart_item_id;
        this.goods_num = goods_num;
        this.roomId = 0;
        this.coupon_ids = "";
    }

    public int getCart_item_id() {
        return cart_item_id;
    }

    public void setCart_item_id(int cart_item_id) {
        this.cart_item_id = cart_item_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getCoupon_ids() {
        return coupon_ids;
    }

    public void setCoupon_ids(String coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and a string, not file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is cart_item_id, goods_num, roomId, coupon_ids. createFromParcel
        // reads in exactly this order, and a mismatch would swap values without any error.
        dest.writeInt(this.cart_item_id);
        dest.writeInt(this.goods_num);
        dest.writeInt(this.roomId);
        dest.writeString(this.coupon_ids);
    }

    public static final Creator<CreateOrderBean> CREATOR = new Creator<CreateOrderBean>() {
        @Override
        public CreateOrderBean createFromParcel(Parcel source) {
            CreateOrderBean bean = new CreateOrderBean();
            bean.cart_item_id = source.readInt();
            bean.goods_num = source.readInt();
            bean.roomId = source.readInt();
            // A null coupon_ids written by writeString comes back as null here, not as an empty
            // string.
            bean.coupon_ids = source.readString();
            return bean;
        }

        @Override
        public CreateOrderBean[] newArray(int size) {
            return new CreateOrderBean[size];
        }
    };

    @Override
    public String toString() {
        return "CreateOrderBean{" +
                "roomId=" + roomId +
                "cart_item_id=" + cart_item_id +
                ", goods_num=" + goods_num +
                ", coupon_ids='" + coupon_ids + '\'' +
                '}';
    }
}
