/*
 * Event with public message and user id strings, both set by the constructor.
 */
package com.velnetia.yihao.event;

public class PushMessageEvent {

    public PushMessageEvent(String message, String userId) {
        this.message = message;
        this.userId=userId;
    }

    public String message;
    public String userId;
}
