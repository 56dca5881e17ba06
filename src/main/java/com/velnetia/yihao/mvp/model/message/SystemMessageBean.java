/*
 * Carries the reply for a single message: status, msg and data with title, profile and pic
 * strings. Unlike a MessageListBean entry it has no id and no send_time, so callers cannot read
 * those here.
 */
package com.velnetia.yihao.mvp.model.message;

/**
 * Reply of messageDetails: one system message.
 */
public class SystemMessageBean {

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

        private String pic;
        private String profile;
        private String title;

        public String getPic() {
            return pic;
        }

        public String getProfile() {
            return profile;
        }

        public String getTitle() {
            return title;
        }
    }
}
