package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of liveBaseSetting: show_time is a number of seconds sent as text.
 */
public class LiveBaseSettingBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String show_time;

        public String getShow_time() {
            return show_time;
        }
    }
}
