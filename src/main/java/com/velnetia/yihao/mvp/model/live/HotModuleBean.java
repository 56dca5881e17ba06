package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of liveSpeakModule: the quick phrases of the live-room chat.
 */
public class HotModuleBean {

    private int status;
    private String msg;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
