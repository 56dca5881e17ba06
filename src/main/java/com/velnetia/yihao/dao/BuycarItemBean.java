/*
 * State of one row: a selection flag, a quantity and an untyped item. The constructor sets all
 * three together, and each can be changed through its setter.
 */
package com.velnetia.yihao.dao;

public class BuycarItemBean {
    private boolean isSelected;
    /**
     * No range check is made, so setQuantityNum and the constructor store zero or negative values
     * exactly as given.
     */
    private int quantityNum;

    private Object item;


    public BuycarItemBean(boolean isSelected, int quantityNum, Object item) {
        this.isSelected = isSelected;
        this.quantityNum = quantityNum;
        this.item = item;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getQuantityNum() {
        return quantityNum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setQuantityNum(int quantityNum) {
        this.quantityNum = quantityNum;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }
}
