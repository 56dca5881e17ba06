package com.velnetia.yihao.mvp.model.home;

import java.util.List;

/**
 * Reply of bannerList. A banner may point at a live room (live_program_id > 0): rtmp_url while
 * it is live (live_status 2), MediaUrl for its playback (live_status 4).
 */
public class BannerBean {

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

        private String img;
        private int live_program_id;
        private int live_status;
        private String MediaUrl;
        private String rtmp_url;

        public String getImg() {
            return img;
        }

        public int getLive_program_id() {
            return live_program_id;
        }

        public int getLive_status() {
            return live_status;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }
    }
}
