/*
 * Holds status, msg and a nested data object; all fields are read through getters, and only
 * content has a setter.
 */
package com.velnetia.yihao.mvp.model.base;

/**
 * Reply of the agreement and strategy pages: data.content is HTML.
 */
public class WebBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null unless the reply set data, so check it before calling getContent.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
