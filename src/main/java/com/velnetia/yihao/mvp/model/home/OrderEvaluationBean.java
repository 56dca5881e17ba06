/*
 * Carries one evaluation entry: user details, content, goods details and media, held in public
 * mutable fields that a single twelve-argument constructor sets together. There is no no-argument
 * constructor, so any code creating one must pass all twelve values at once.
 */
package com.velnetia.yihao.mvp.model.home;

import java.util.List;

public class OrderEvaluationBean {
    public long orderEvaluateId;
    public String userName;
    public String userImage;
    public String time;
    public String evaContent;
    public String goodsImage;
    public String goodsName;
    public String goodsPrice;
    public int status;
    public String viewerNum;
    public String videoUrl;
    /**
     * The constructor stores the list reference it receives, so later changes to the caller's list
     * show through this field.
     */
    public List<String> images;

    public OrderEvaluationBean(long orderEvaluateId, String userName, String userImage, String time, String evaContent, String goodsImage, String goodsName, String goodsPrice, int status, String viewerNum, String videoUrl, List<String> images) {
        this.orderEvaluateId = orderEvaluateId;
        this.userName = userName;
        this.userImage = userImage;
        this.time = time;
        this.evaContent = evaContent;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.status = status;
        this.viewerNum = viewerNum;
        this.videoUrl = videoUrl;
        this.images = images;
    }
}
