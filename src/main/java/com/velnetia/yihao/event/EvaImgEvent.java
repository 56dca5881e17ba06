/*
 * Read-only event holding a list of Uris and a starting position. Both are set once in the
 * constructor and have no setters.
 */
package com.velnetia.yihao.event;

import android.net.Uri;

import java.util.List;

public class EvaImgEvent {
    public EvaImgEvent(List<Uri> urlList,int initPos) {
        this.urlList = urlList;
        this.initPos = initPos;
    }

    private List<Uri> urlList;
    private int initPos;

    public List<Uri> getUrlList() {
        return urlList;
    }

    /**
     * Not checked against the list size, so out-of-range values pass through unchanged.
     */
    public int getInitPos() {
        return initPos;
    }
}
