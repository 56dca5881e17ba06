/*
 * Event carrying a single page index as a public int field.
 */
package com.velnetia.yihao.event;

public class GoFramePageEvent {
    public int pageIndex;

    public GoFramePageEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
