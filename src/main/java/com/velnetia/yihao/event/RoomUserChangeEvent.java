/*
 * Event carrying the current user count as a plain int.
 */
package com.velnetia.yihao.event;

public class RoomUserChangeEvent {
    public int userCount;

    public RoomUserChangeEvent(int userCount) {
        this.userCount = userCount;
    }
}
