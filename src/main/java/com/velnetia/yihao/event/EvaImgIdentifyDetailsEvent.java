/*
 * Read-only event pairing a Uri list with an initial position. Both are fixed at construction and
 * readable only through getters.
 */
package com.velnetia.yihao.event;

import android.net.Uri;

import java.util.List;

public class EvaImgIdentifyDetailsEvent {
    public EvaImgIdentifyDetailsEvent(List<Uri> urlList,int initPos) {
        this.urlList = urlList;
        this.initPos = initPos;
    }

    private List<Uri> urlList;
    private int initPos;

    public List<Uri> getUrlList() {
        return urlList;
    }

    /**
     * Not checked against the list size, so an out-of-range index passes through unchanged.
     */
    public int getInitPos() {
        return initPos;
    }
}
