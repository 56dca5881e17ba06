/*
 * Stand-in for Tencent IM SDK v4 TIMMessage: a list of elements (text, custom, group tips) with its
 * sender, conversation and time (seconds), for the in-process IM (see TIMManager).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender;
    String peer;
    TIMConversationType type;
    private long time = System.currentTimeMillis() / 1000;
    /** Order of sending across the process. */
    long seq;
    private static long lastSeq;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getSender() {
        return sender;
    }

    public long timestamp() {
        return time;
    }

    /** True for a message of the logged-in account, and for one not sent yet. */
    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** The logged-in account's conversation this message belongs to (null before it is sent). */
    public TIMConversation getConversation() {
        return type == null ? null : TIMManager.getInstance().getConversation(type, peerFor(TIMManager.getInstance().getLoginUser()));
    }

    /** Deletes the message from the logged-in account's conversation. */
    public boolean remove() {
        TIMConversation c = getConversation();
        return c != null && c.remove(this);
    }

    void address(String sender, TIMConversationType type, String peer) {
        this.sender = sender;
        this.type = type;
        this.peer = peer;
        time = System.currentTimeMillis() / 1000;
        synchronized (TIMManager.LOCK) {
            seq = ++lastSeq;
        }
    }

    /** The conversation peer as seen by owner: for C2C the receiver sees the sender. */
    String peerFor(String owner) {
        return type == TIMConversationType.C2C && peer.equals(owner) ? sender : peer;
    }
}
