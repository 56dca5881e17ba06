package com.velnetia.yihao.event;

/**
 * 这是一个通知型Event，跟通知消息有关就往这里发通知(意思是当消息更新的时候发送这个通知到会话列表，如果这时候是在会话列表界面就会收到，聊天界面不会收到，所以可以通过这个Event就可以专门通知会话列表对数据进行刷新）就可以了，具体的消息得在聊天界面获取
 */
public class MessageUpdateEvent {
}
