package com.velnetia.yihao.mvp.model.base;

import java.util.List;

/**
 * Reply of the picture upload: data.url lists the stored picture addresses.
 */
public class BaseFileRespone {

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

        private List<String> url;

        public List<String> getUrl() {
            return url;
        }
    }
}
