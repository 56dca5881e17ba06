/*
 * Carries only status and msg; the reply gives no data to read.
 */
package com.velnetia.yihao.mvp.model.identify;

/**
 * Reply of addCommentForSomeTable.
 */
public class AddCommentForSomeTableBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
