/*
 * Read-only pair of an image string and a title string, fixed by the constructor because there are
 * no setters.
 */
package com.velnetia.yihao.mvp.model.testmodel;

public class ProductClassifyBean {
    private String classifyImg;
    private String classifyTile;

    public ProductClassifyBean(String classifyImg, String classifyTile) {
        this.classifyImg = classifyImg;
        this.classifyTile = classifyTile;
    }

    public String getClassifyImg() {
        return classifyImg;
    }

    public String getClassifyTile() {
        return classifyTile;
    }
}
