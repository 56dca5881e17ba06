package com.velnetia.yihao.event;

/**
 * 1、主播直播结束，刷新主播已开播或要开播直播列表
 * 2、主播开播成功，刷新主播已开播或要开播直播列表
 */
public class AuthorLiveListRefreshEvent {
}
