/*
 * Holds status, msg and a list of DataBean, one per message, with its text, time, and the sender's
 * nickname and head picture.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of negotiationList: the messages of an after-sale negotiation.
 */
public class NegotiationListBean {

    private int status;
    private String msg;
    /**
     * The list keeps the reply's order; nothing here sorts by create_time, which stays text.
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

        private String content;
        private String create_time;
        private String head_pic;
        private String nickname;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
