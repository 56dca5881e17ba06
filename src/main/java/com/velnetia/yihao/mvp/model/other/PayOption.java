/*
 * Pairs a payment type code with a selection flag that starts false.
 */
package com.velnetia.yihao.mvp.model.other;

public class PayOption {

    public boolean isSelected;
    public int type;

    public PayOption(int type) {
        isSelected = false;
        this.type = type;
    }

}
