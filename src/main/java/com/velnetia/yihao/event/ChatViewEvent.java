/*
 * Event carrying two strings, im and name, set together by the constructor.
 */
package com.velnetia.yihao.event;

public class ChatViewEvent {
    public String im;
    public String name;

    public ChatViewEvent(String im, String name) {
        this.im = im;
        this.name = name;
    }
}
