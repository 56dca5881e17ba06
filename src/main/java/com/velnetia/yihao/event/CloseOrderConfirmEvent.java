package com.velnetia.yihao.event;

/**
 * 关闭订单确认页
 */
public class CloseOrderConfirmEvent {
}
