/*
 * Stand-in for Tencent IM SDK v4 TIMGroupManager: join and quit groups and set a member's name
 * card, in the in-process IM (see TIMManager). A group exists once someone joins it. Each change
 * sends the other members a group tips message (TIMGroupTipsElem) with the new member count.
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    /** group id -> member account -> name card */
    static final Map<String, LinkedHashMap<String, String>> GROUPS = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            TIMManager.err(cb, 6014, "not logged in");
        } else if (TextUtils.isEmpty(groupId)) {
            TIMManager.err(cb, 10015, "invalid group id");
        } else {
            join(me, groupId);
            TIMManager.ok(cb);
        }
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (!isMember(me, groupId)) {
            TIMManager.err(cb, 10007, "not a member of group " + groupId);
            return;
        }
        long count;
        synchronized (TIMManager.LOCK) {
            GROUPS.get(groupId).remove(me);
            count = GROUPS.get(groupId).size();
        }
        tips(groupId, new TIMGroupTipsElem(TIMGroupTipsElem.Type.Quit, me, "", count));
        TIMManager.ok(cb);
    }

    /** Sets the name card of member identifier in the group. */
    public void modifyMemberInfo(String groupId, String identifier, String nameCard, TIMCallBack cb) {
        if (!isMember(identifier, groupId)) {
            TIMManager.err(cb, 10007, identifier + " is not a member of group " + groupId);
            return;
        }
        setNameCard(identifier, groupId, nameCard);
        TIMManager.ok(cb);
    }

    static boolean isMember(String account, String groupId) {
        synchronized (TIMManager.LOCK) {
            return GROUPS.containsKey(groupId) && GROUPS.get(groupId).containsKey(account);
        }
    }

    static void join(String account, String groupId) {
        long count;
        synchronized (TIMManager.LOCK) {
            LinkedHashMap<String, String> members = GROUPS.get(groupId);
            if (members == null) GROUPS.put(groupId, members = new LinkedHashMap<>());
            if (members.containsKey(account)) return;
            members.put(account, "");
            count = members.size();
        }
        tips(groupId, new TIMGroupTipsElem(TIMGroupTipsElem.Type.Join, account, "", count));
    }

    static void setNameCard(String account, String groupId, String nameCard) {
        long count;
        synchronized (TIMManager.LOCK) {
            GROUPS.get(groupId).put(account, nameCard == null ? "" : nameCard);
            count = GROUPS.get(groupId).size();
        }
        tips(groupId, new TIMGroupTipsElem(TIMGroupTipsElem.Type.ModifyMemberInfo, account, nameCard, count));
    }

    /** Group tips reach the logged-in account when it is a member other than the one acting. */
    private static void tips(String groupId, TIMGroupTipsElem elem) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.equals(elem.getOpUser()) || !isMember(me, groupId)) return;
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.address(elem.getOpUser(), TIMConversationType.Group, groupId);
        TIMManager.notifyNew(msg);
    }
}
