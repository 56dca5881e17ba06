package com.velnetia.yihao.mvp.model.live;

/**
 * Reply of getCommentLabel; nothing reads it.
 */
public class GetCommentLabelBean {
}
