package com.velnetia.yihao.event;

/**
 * 关闭播放器
 */
public class ClosePlayerEvent {
}
