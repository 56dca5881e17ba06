/*
 * Unchangeable event holding one int item index, read only through getCurrentItem.
 */
package com.velnetia.yihao.event;

public class LiveCurrentItemEvent {
    private int currentItem;

    public LiveCurrentItemEvent(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
