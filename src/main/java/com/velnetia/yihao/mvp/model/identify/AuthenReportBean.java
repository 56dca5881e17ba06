package com.velnetia.yihao.mvp.model.identify;

/**
 * Reply of fetchAuthenReport; nothing reads the fields of its data.
 */
public class AuthenReportBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
