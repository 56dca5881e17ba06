/*
 * Holder with public fields for a push payload: title, type, content and user id.
 */
package com.velnetia.yihao.dao;

public class JPushBean {

    public String title;
    public int type;
    public String content;
    public int user_id;
}
