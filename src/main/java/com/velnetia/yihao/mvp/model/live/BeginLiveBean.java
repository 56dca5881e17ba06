/*
 * Holds status, msg and a DataBean with the single push_url string.
 */
package com.velnetia.yihao.mvp.model.live;

/**
 * Reply of beginLive: the push address of the stream.
 */
public class BeginLiveBean {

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

        /**
         * Null when data or the key is absent, so check it before starting a stream.
         */
        private String push_url;

        public String getPush_url() {
            return push_url;
        }
    }
}
