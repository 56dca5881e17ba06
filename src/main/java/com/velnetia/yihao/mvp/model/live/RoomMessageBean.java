/*
 * Holds one room message in public fields; content is an untyped Object, and the no-argument
 * constructor leaves the ints at 0 and the rest null.
 */
package com.velnetia.yihao.mvp.model.live;

public class RoomMessageBean {
    public int type;
    public Object content;
    public int level;
    public String name;
    public String user_id;

    public RoomMessageBean(){}

    public RoomMessageBean(int type, Object content, int level, String name,String user_id) {
        this.type = type;
        this.content = content;
        this.level = level;
        this.name = name;
        this.user_id = user_id;
    }
}
