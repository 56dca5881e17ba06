package com.velnetia.yihao.mvp.model.live;

/**
 * Reply of evaluateliveList; nothing reads it.
 */
public class RoomEvaluateBean {
}
