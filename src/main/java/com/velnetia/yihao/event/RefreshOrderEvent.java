package com.velnetia.yihao.event;

/**
 * 刷新订单列表
 */
public class RefreshOrderEvent {
}
