/*
 * Stand-in for Tencent IM SDK v4 TIMManager (com.tencent.imsdk). The real SDK needs native libraries
 * that don't load on the JVM. This is a small in-process IM: one account is logged in per process
 * (any non-empty sig from the app's backend is accepted), and the conversations of every account
 * are kept in memory. Results and new messages arrive on the main looper.
 * sendAs/joinGroupAs let another account (or the backend, which relays some messages) act in the
 * same process. A test uses them the same way. reset() clears everything.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    static final Object LOCK = new Object();
    private static String loginUser = "";
    /** owner account -> "type/peer" -> conversation */
    private static final Map<String, LinkedHashMap<String, TIMConversation>> CONVERSATIONS = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            err(cb, 70001, "identifier or userSig is empty");
            return;
        }
        synchronized (LOCK) {
            loginUser = identifier;
        }
        ok(cb);
    }

    public void logout(TIMCallBack cb) {
        synchronized (LOCK) {
            loginUser = "";
        }
        ok(cb);
    }

    /** The logged-in account, "" when nobody is logged in. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            return conversation(loginUser, type, peer);
        }
    }

    /** The logged-in account's conversations that hold messages, most recent first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (LOCK) {
            LinkedHashMap<String, TIMConversation> own = CONVERSATIONS.get(loginUser);
            if (own != null) for (TIMConversation c : own.values()) if (!c.msgs.isEmpty()) list.add(c);
            Collections.sort(list, (a, b) -> Long.compare(b.lastSeq(), a.lastSeq()));
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            LinkedHashMap<String, TIMConversation> own = CONVERSATIONS.get(loginUser);
            return own != null && own.remove(type + "/" + peer) != null;
        }
    }

    /** Another account {@code sender} (or the backend in its name) sends msg to peer (an account or a group). */
    public static void sendAs(String sender, TIMConversationType type, String peer, TIMMessage msg) {
        msg.address(sender, type, peer);
        deliver(msg, false);
    }

    /** Another account joins a group and sets its name card there, as the app's own join does. */
    public static void joinGroupAs(String account, String groupId, String nameCard) {
        TIMGroupManager.join(account, groupId);
        TIMGroupManager.setNameCard(account, groupId, nameCard);
    }

    /** Forgets every account, conversation, group, profile and listener. */
    public static void reset() {
        synchronized (LOCK) {
            loginUser = "";
            CONVERSATIONS.clear();
            TIMGroupManager.GROUPS.clear();
            TIMFriendshipManager.PROFILES.clear();
        }
        INSTANCE.listeners.clear();
    }

    static TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        LinkedHashMap<String, TIMConversation> own = CONVERSATIONS.get(owner);
        if (own == null) CONVERSATIONS.put(owner, own = new LinkedHashMap<>());
        TIMConversation c = own.get(type + "/" + peer);
        if (c == null) own.put(type + "/" + peer, c = new TIMConversation(type, peer));
        return c;
    }

    /**
     * Stores msg in the conversation of its sender and of each receiver (a group's members). The
     * logged-in account's listeners hear of it when it is a receiver, or when it is the sender but
     * the message was not sent from this client (the server's copy reaches the sender too).
     */
    static void deliver(TIMMessage msg, boolean sentHere) {
        List<String> owners = new ArrayList<>();
        String me;
        synchronized (LOCK) {
            owners.add(msg.sender);
            if (msg.type == TIMConversationType.C2C) {
                if (!owners.contains(msg.peer)) owners.add(msg.peer);
            } else {
                Map<String, String> members = TIMGroupManager.GROUPS.get(msg.peer);
                if (members != null) for (String m : members.keySet()) if (!owners.contains(m)) owners.add(m);
            }
            for (String owner : owners) {
                conversation(owner, msg.type, msg.peerFor(owner)).add(msg, !owner.equals(msg.sender));
            }
            me = loginUser;
        }
        if (owners.contains(me) && !(sentHere && me.equals(msg.sender))) notifyNew(msg);
    }

    static void notifyNew(TIMMessage msg) {
        post(() -> {
            List<TIMMessage> list = Collections.singletonList(msg);
            for (TIMMessageListener l : INSTANCE.listeners) l.onNewMessages(list);
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(TIMCallBack cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void err(TIMCallBack cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void ok(TIMValueCallBack<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static <T> void err(TIMValueCallBack<T> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }
}
