package com.velnetia.yihao.event;

/**
 * 切换播放视频需要切换信息
 */
public class ChangeLiveInfoEvent {
}
