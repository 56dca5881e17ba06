/*
 * Holds the status code and message of the kefu_comment reply; it has getters only and no setters.
 */
package com.velnetia.yihao.imtencent.diymsg.bean;

/**
 * Reply of kefu_comment.
 */
public class IsEvaluateBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
