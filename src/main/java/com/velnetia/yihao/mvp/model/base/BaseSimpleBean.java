package com.velnetia.yihao.mvp.model.base;

/**
 * Reply that is read for status (200 = success) and msg only; the base of BaseResponeBean.
 */
public class BaseSimpleBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
