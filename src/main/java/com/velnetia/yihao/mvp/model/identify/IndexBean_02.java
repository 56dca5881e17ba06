/*
 * Holds a list of DataBean used by two replies: a purchase channel fills buy_channel_id and
 * channel_name, and a feedback label fills feedback_label_id and name.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of GeneralList/index type 2 (purchase channels) and the feedback labels.
 */
public class IndexBean_02 {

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

        /**
         * Fields of the other kind stay 0 or null, so an entry from the feedback reply reads 0
         * here.
         */
        private long buy_channel_id;
        private String channel_name;
        private long feedback_label_id;
        private String name;

        public long getBuy_channel_id() {
            return buy_channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public long getFeedback_label_id() {
            return feedback_label_id;
        }

        public String getName() {
            return name;
        }
    }
}
