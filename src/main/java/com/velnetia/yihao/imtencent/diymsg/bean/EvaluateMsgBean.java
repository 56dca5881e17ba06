/*
 * Plain data holder for a service evaluation: an id, a type, four integer scores and free text,
 * each reached through accessors. type can be set but has no getter, so it cannot be read back
 * through this class.
 */
package com.velnetia.yihao.imtencent.diymsg.bean;

/**
 * The "evaluate" custom message, and the event that sends it: the scores of a service evaluation.
 */
public class EvaluateMsgBean {

    private String id;
    private int type;
    /**
     * The scores are plain ints, and nothing here limits their range.
     */
    private int service_star;
    private int peofessional_star;
    private int reply_star;
    private int service_temper;
    private String contents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getService_star() {
        return service_star;
    }

    public void setService_star(int service_star) {
        this.service_star = service_star;
    }

    public int getPeofessional_star() {
        return peofessional_star;
    }

    public void setPeofessional_star(int peofessional_star) {
        this.peofessional_star = peofessional_star;
    }

    public int getReply_star() {
        return reply_star;
    }

    public void setReply_star(int reply_star) {
        this.reply_star = reply_star;
    }

    public int getService_temper() {
        return service_temper;
    }

    public void setService_temper(int service_temper) {
        this.service_temper = service_temper;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
