/*
 * Pairs a list of media URLs with a layout category named by the constants below.
 */
package com.velnetia.yihao.dao;

import java.util.List;

public class EvaluateItemBean {
    //图片或视频种类
    public static final int IMG_VIDEO_TYPE_SIZE_UNDER_2=1;//少于2个
    public static final int IMG_TYPE_SIZE_6=2;//6张图片
    public static final int IMG_VIDEO_TYPE_SIZE_OTHER=3;//多于2个小于6个

    private int type;//图片或视频种类
    /**
     * Neither the constructor nor setUrl checks the list size against type, so type 2 with three
     * URLs is kept exactly as given.
     */
    private List<String> urlList;

    public EvaluateItemBean(int type, List<String> urlList) {
        this.type = type;
        this.urlList = urlList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrl(List<String> urlList) {
        this.urlList = urlList;
    }
}
