/*
 * Carries share data as a Serializable, so it can go through Intent extras or a Bundle. The three
 * constructors each fill a different subset of the fields, and any field a constructor skips stays
 * null. With no setters, the constructor choice decides which getters return values.
 */
package com.velnetia.yihao.mvp.model.testmodel;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String title;//商品标题

    private String liveNum;//小程序直播

    private String liveTitle;

    private String price;//商品价格

    private String qrUrl;//二维码

    private String imgUrl;//商品图片

    /**
     * Set only by the six-argument constructor; it is null otherwise.
     */
    private String varUrl;

    /**
     * price, liveNum, liveTitle and varUrl stay null.
     */
    public ShareBean(String title, String qrUrl, String imgUrl) {
        this.title = title;
        this.qrUrl = qrUrl;
        this.imgUrl = imgUrl;
    }

    public ShareBean(String title, String price, String qrUrl, String imgUrl) {
        this.title = title;
        this.price = price;
        this.qrUrl = qrUrl;
        this.imgUrl = imgUrl;
    }

    /**
     * The argument order differs from the field order: liveNum comes second and liveTitle fifth.
     * price stays null.
     */
    public ShareBean(String title, String liveNum, String qrUrl, String imgUrl, String liveTitle, String varUrl) {
        this.title = title;
        this.liveNum = liveNum;
        this.qrUrl = qrUrl;
        this.imgUrl = imgUrl;
        this.liveTitle = liveTitle;
        this.varUrl = varUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getLiveNum() {
        return liveNum;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getVarUrl() {
        return varUrl;
    }
}
