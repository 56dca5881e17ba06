/*
 * Carries only an int status and a msg string, with no data object.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of editInfo.
 */
public class EditUserInfoBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
