package com.velnetia.yihao.event;

/**
 * 新增了地址，修改了支付方式
 */
public class RefreshDataEvent {
}
