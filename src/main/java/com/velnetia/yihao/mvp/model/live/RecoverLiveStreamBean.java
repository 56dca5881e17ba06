package com.velnetia.yihao.mvp.model.live;

/**
 * 主播收回推流
 */
public class RecoverLiveStreamBean {
}
