package com.velnetia.yihao.imtencent.diymsg.bean;

/**
 * The "accept" custom message: the agent who took the conversation over.
 */
public class AcceptBean {

    private String adminID;
    private String adminName;

    public String getAdminID() {
        return adminID;
    }

    public String getAdminName() {
        return adminName;
    }
}
