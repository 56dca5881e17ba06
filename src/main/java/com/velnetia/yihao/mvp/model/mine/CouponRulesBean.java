/*
 * Holds status, msg and data with one article as a content string and a title string. The class
 * neither parses nor checks the content, and data stays null unless it is filled from outside.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of couponRules: the rule article.
 */
public class CouponRulesBean {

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

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
