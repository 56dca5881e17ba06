/*
 * Read-only holder for one service entry: an id, an image source, an optional fallback image id, a
 * name and two double values. There are no setters, so the values are fixed at construction. The
 * five-argument constructor leaves errorImg at 0.
 */
package com.velnetia.yihao.mvp.model.testmodel;

public class MineServesBean {

    private int itemId;
    private int errorImg;
    /**
     * Typed Object, so callers may pass any image source; nothing here checks its type.
     */
    private Object serveImg;
    private String serveName;
    private double right;
    private double bottom;

    /**
     * errorImg is not assigned here and keeps Java's default of 0.
     */
    public MineServesBean(int itemId, Object serveImg, String serveName, double right, double bottom) {
        this.itemId = itemId;
        this.serveImg = serveImg;
        this.serveName = serveName;
        this.right = right;
        this.bottom = bottom;
    }

    public MineServesBean(int itemId, Object serveImg,int errorImg, String serveName, double right, double bottom) {
        this.itemId = itemId;
        this.serveImg = serveImg;
        this.errorImg = errorImg;
        this.serveName = serveName;
        this.right = right;
        this.bottom = bottom;
    }

    public int getItemId() {
        return itemId;
    }

    public int getErrorImg() {
        return errorImg;
    }

    public Object getServeImg() {
        return serveImg;
    }

    public String getServeName() {
        return serveName;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }
}
