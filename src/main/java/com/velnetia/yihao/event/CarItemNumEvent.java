/*
 * Event carrying an id and a number, both kept as strings.
 */
package com.velnetia.yihao.event;

public class CarItemNumEvent {
    public String id;
    public String num;

    public CarItemNumEvent(String id, String num) {
        this.id = id;
        this.num = num;
    }
}
