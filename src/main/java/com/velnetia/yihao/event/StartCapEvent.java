package com.velnetia.yihao.event;

/**
 * 提交了申请审核并建群成功，进入进行中界面 （要刷新主播相关列表）
 */
public class StartCapEvent {
}
