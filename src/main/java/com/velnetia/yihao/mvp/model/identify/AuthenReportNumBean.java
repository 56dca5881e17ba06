package com.velnetia.yihao.mvp.model.identify;

/**
 * Reply that carries one number in data (a count, or the follow state).
 */
public class AuthenReportNumBean {

    private int status;
    private String msg;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
