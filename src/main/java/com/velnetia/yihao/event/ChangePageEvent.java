/*
 * Event carrying a single page index as an int.
 */
package com.velnetia.yihao.event;

public class ChangePageEvent {
    public int pageIndex;

    public ChangePageEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
