/*
 * Event carrying the count as a string rather than as a number.
 */
package com.velnetia.yihao.event;

/**
 * 直播时长
 */
public class LiveCountEvent {
    public String count;

    public LiveCountEvent(String count) {
        this.count = count;
    }
}
