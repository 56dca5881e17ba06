package com.velnetia.yihao.dao;

import java.io.Serializable;

/**
 * One choice of the bottom choice dialog: type is the code of the choice, data its text.
 */
public class BottomDialogBean implements Serializable {

    private int type;
    private String data;
    private boolean checked;

    public BottomDialogBean(int type, String data, boolean checked) {
        this.type = type;
        this.data = data;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
