/*
 * Carries only status and msg; the reply has no data to read.
 */
package com.velnetia.yihao.mvp.model.identify;

/**
 * Reply of picAuthen.
 */
public class PicAuthenBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
