/*
 * Stand-in for Tencent IM SDK v4 TIMFriendshipManager: the profiles (nickname, face, level) of the
 * in-process IM's accounts (see TIMManager). An account nobody has set yet has an empty profile.
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    static final Map<String, TIMUserProfile> PROFILES = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            TIMManager.err(cb, 6014, "not logged in");
            return;
        }
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : identifiers) list.add(queryUserProfile(id));
        TIMManager.ok(cb, list);
    }

    /** Sets the logged-in account's nickname, face url and level. */
    public void modifySelfProfile(String nickName, String faceUrl, int level, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            TIMManager.err(cb, 6014, "not logged in");
            return;
        }
        TIMUserProfile p = queryUserProfile(me);
        synchronized (TIMManager.LOCK) {
            p.nickName = nickName == null ? "" : nickName;
            p.faceUrl = faceUrl == null ? "" : faceUrl;
            p.level = level;
        }
        TIMManager.ok(cb);
    }

    /** The profile of identifier as this process knows it. */
    public TIMUserProfile queryUserProfile(String identifier) {
        synchronized (TIMManager.LOCK) {
            TIMUserProfile p = PROFILES.get(identifier);
            if (p == null) PROFILES.put(identifier, p = new TIMUserProfile(identifier));
            return p;
        }
    }
}
