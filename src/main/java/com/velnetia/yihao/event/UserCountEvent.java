/*
 * Event carrying the count as a string, so no numeric parsing happens here.
 */
package com.velnetia.yihao.event;

/**
 * 观看人数
 */
public class UserCountEvent {
    public String count;

    public UserCountEvent(String count) {
        this.count = count;
    }
}
