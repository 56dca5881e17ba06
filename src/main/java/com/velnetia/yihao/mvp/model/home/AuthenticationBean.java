/*
 * Holds a reply whose data is a list of notices, each carrying one text line, with status and msg
 * beside it.
 */
package com.velnetia.yihao.mvp.model.home;

import java.util.List;

/**
 * Reply of the identification notices: one line of text each.
 */
public class AuthenticationBean {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data key, so check it before looping.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String info;

        public String getInfo() {
            return info;
        }
    }
}
