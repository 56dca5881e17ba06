/*
 * Groups a header item with its list of BuycarItemBean rows and a select-all flag that starts
 * false.
 */
package com.velnetia.yihao.dao;

import java.util.List;

public class BuycarBean {
    private boolean selectAll = false;

    /**
     * Typed as Object so any header can be stored, which means callers must cast it when reading.
     */
    private Object item;

    /**
     * Kept as the same reference the caller passed, not a copy, so later changes to that list show
     * here; it may also be null.
     */
    private List<BuycarItemBean> itemLists;

    public BuycarBean(Object item, List<BuycarItemBean> itemLists) {
        this.item = item;
        this.itemLists = itemLists;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public List<BuycarItemBean> getItemLists() {
        return itemLists;
    }

    public void setItemLists(List<BuycarItemBean> itemLists) {
        this.itemLists = itemLists;
    }
}
