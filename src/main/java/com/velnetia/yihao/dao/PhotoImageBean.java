package com.velnetia.yihao.dao;

/**
 * One slot of a picture grid: iamgeUrl is the picked file ("" while empty), position the slot's
 * index (or the placeholder drawable), selected whether it holds a picture (or, for the comment
 * page, a video).
 */
public class PhotoImageBean {

    private String iamgeUrl;
    private int position;
    private boolean selected;

    public PhotoImageBean(String iamgeUrl, int position, boolean selected) {
        this.iamgeUrl = iamgeUrl;
        this.position = position;
        this.selected = selected;
    }

    public String getIamgeUrl() {
        return iamgeUrl;
    }

    public void setIamgeUrl(String iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
