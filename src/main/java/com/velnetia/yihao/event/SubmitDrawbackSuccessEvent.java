package com.velnetia.yihao.event;

/**
 * 提交退款成功
 */
public class SubmitDrawbackSuccessEvent {
}
