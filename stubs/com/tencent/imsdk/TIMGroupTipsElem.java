/*
 * Stand-in for Tencent IM SDK v4 TIMGroupTipsElem: the notice a group's other members get when an
 * account joins, quits or sets its name card there, with the member count after the change.
 */
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    public enum Type { Join, Quit, ModifyMemberInfo }

    private final Type tipsType;
    private final String opUser;
    private final String nameCard;
    private final long memberNum;

    TIMGroupTipsElem(Type tipsType, String opUser, String nameCard, long memberNum) {
        this.tipsType = tipsType;
        this.opUser = opUser;
        this.nameCard = nameCard;
        this.memberNum = memberNum;
    }

    public Type getTipsType() {
        return tipsType;
    }

    public String getOpUser() {
        return opUser;
    }

    public String getNameCard() {
        return nameCard;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
