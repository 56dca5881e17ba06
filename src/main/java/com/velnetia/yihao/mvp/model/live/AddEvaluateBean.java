/*
 * Carries only status and msg; no data field is read from this reply.
 */
package com.velnetia.yihao.mvp.model.live;

/**
 * Reply of addEvaluate.
 */
public class AddEvaluateBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
