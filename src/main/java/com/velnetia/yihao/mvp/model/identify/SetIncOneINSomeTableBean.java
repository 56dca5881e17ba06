/*
 * Carries only status and msg, so these two are all that can tell the result.
 */
package com.velnetia.yihao.mvp.model.identify;

/**
 * Reply of setIncOneINSomeTable.
 */
public class SetIncOneINSomeTableBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
