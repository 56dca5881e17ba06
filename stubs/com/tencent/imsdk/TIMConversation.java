/*
 * Stand-in for Tencent IM SDK v4 TIMConversation: one account's conversation with a peer account
 * or a group, kept in memory by the in-process IM (see TIMManager).
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> msgs = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Sends msg as the logged-in account; a group takes messages from its members only. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            TIMManager.err(cb, 6014, "not logged in");
        } else if (msg == null || msg.getElementCount() == 0) {
            TIMManager.err(cb, 6004, "message has no element");
        } else if (type == TIMConversationType.Group && !TIMGroupManager.isMember(me, peer)) {
            TIMManager.err(cb, 10007, "not a member of group " + peer);
        } else {
            msg.address(me, type, peer);
            TIMManager.deliver(msg, true);
            TIMManager.ok(cb, msg);
        }
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.LOCK) {
            return unread;
        }
    }

    /** Marks every message of the conversation read (lastRead may be null). */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        synchronized (TIMManager.LOCK) {
            unread = 0;
        }
        TIMManager.ok(cb);
    }

    /** The last count messages, oldest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        synchronized (TIMManager.LOCK) {
            return new ArrayList<>(msgs.subList((int) Math.max(0, msgs.size() - count), msgs.size()));
        }
    }

    void add(TIMMessage msg, boolean isUnread) {
        msgs.add(msg);
        if (isUnread) unread++;
    }

    boolean remove(TIMMessage msg) {
        synchronized (TIMManager.LOCK) {
            return msgs.remove(msg);
        }
    }

    long lastSeq() {
        return msgs.isEmpty() ? 0 : msgs.get(msgs.size() - 1).seq;
    }
}
