/*
 * Read-only event pairing a Uri list with a start index. Both fields come from the constructor and
 * are exposed only through getters.
 */
package com.velnetia.yihao.event;

import android.net.Uri;

import java.util.List;

public class EvaImgGoodsEvaluateDetailsEvent {
    public EvaImgGoodsEvaluateDetailsEvent(List<Uri> urlList,int initPos) {
        this.urlList = urlList;
        this.initPos = initPos;
    }

    private List<Uri> urlList;
    private int initPos;

    public List<Uri> getUrlList() {
        return urlList;
    }

    /**
     * Not checked against the list size, so an out-of-range index reaches receivers unchanged.
     */
    public int getInitPos() {
        return initPos;
    }
}
