package com.velnetia.yihao.event;

/**
 * 我已寄出
 */
public class IHaveSendItEvent {
}
