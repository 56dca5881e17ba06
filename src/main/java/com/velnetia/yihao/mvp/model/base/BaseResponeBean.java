package com.velnetia.yihao.mvp.model.base;

/**
 * Common reply: status (200 = success) and msg, with data of the type T the endpoint sends.
 */
public class BaseResponeBean<T> extends BaseSimpleBean {

    private T data;

    public T getData() {
        return data;
    }
}
