package com.velnetia.yihao.event;

/**
 * 编辑地址
 */
public class EditAddressEvent {
}
