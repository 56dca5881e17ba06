package com.velnetia.yihao.event;

/**
 * 1、主播结束直播，刷新身份验证中列表
 * 2、可播放下一个视频
 */
public class LiveEndEvent {
}
