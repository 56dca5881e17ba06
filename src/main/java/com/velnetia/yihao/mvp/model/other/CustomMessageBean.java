package com.velnetia.yihao.mvp.model.other;

/**
 * The custom content of a push message. type "1" = user count, "2" = notice (with live_room and
 * rtmp_url when it points at a live room), "3" = other.
 */
public class CustomMessageBean {

    private String type;
    private String content;
    private String title;
    private String live_room;
    private String rtmp_url;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getLive_room() {
        return live_room;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }
}
