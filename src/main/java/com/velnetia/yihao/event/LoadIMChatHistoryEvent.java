package com.velnetia.yihao.event;

/**
 * 加载历史聊天
 */
public class LoadIMChatHistoryEvent {

}
