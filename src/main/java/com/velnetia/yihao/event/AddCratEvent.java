/*
 * Event payload carrying a goods id and a quantity, both plain ints.
 */
package com.velnetia.yihao.event;

public class AddCratEvent {
    public int goodId;
    public int num;

    public AddCratEvent(int goodId, int num) {
        this.goodId = goodId;
        this.num = num;
    }
}
