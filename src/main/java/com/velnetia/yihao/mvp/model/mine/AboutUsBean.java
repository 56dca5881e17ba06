/*
 * Holds status, msg and a list of articles, each only a title and a content string. The list is
 * returned as stored, in the order it was filled, and may be null or empty.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of systemArticle: the articles of the about-us pages.
 */
public class AboutUsBean {

    private int status;
    private String msg;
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

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
