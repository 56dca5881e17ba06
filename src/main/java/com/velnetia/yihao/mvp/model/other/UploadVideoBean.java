package com.velnetia.yihao.mvp.model.other;

/**
 * Reply of upload_video: file is the stored video's address.
 */
public class UploadVideoBean {

    private int status;
    private String msg;
    private String file;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getFile() {
        return file;
    }
}
