package com.velnetia.yihao.utils.im;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's wrapper over the Tencent IM SDK: login with the sig from the backend, the own profile,
 * the unread count, live-room groups (join, name card, quit, text messages whose text is the room's
 * JSON) and new-message callbacks. All callbacks run on the main thread.
 */
public class TxChatUtils {

    private static TxChatUtils instance;
    private final List<ChatEventCallBack> chatEventCallBacks = new CopyOnWriteArrayList<>();
    /**
     * Only one room is watched at a time; a new addOnRoomInfoCallBack replaces the previous one.
     */
    private String roomGroupId;
    private OnRoomInfoCallBack onRoomInfoCallBack;
    private final TIMMessageListener messageListener = this::onNewMessages;

    private TxChatUtils() {
    }

    public static synchronized TxChatUtils getInstance() {
        if (instance == null) {
            instance = new TxChatUtils();
        }
        return instance;
    }

    /**
     * Logs in to IM; on success the new-message listener is (re)attached and the account is
     * passed to onSuccess.
     */
    public void toLogin(String imAccount, String userSig, OnTxChatCallBack callBack) {
        TIMManager.getInstance().login(imAccount, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                TIMManager.getInstance().addMessageListener(messageListener);
                if (callBack != null) callBack.onSuccess(imAccount);
            }
        });
    }

    /**
     * Logs out of IM; every registered ChatEventCallBack then gets onLoginOut.
     */
    public void toLoginOut(OnTxChatCallBack callBack) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess(null);
                for (ChatEventCallBack chatEventCallBack : chatEventCallBacks) {
                    chatEventCallBack.onLoginOut();
                }
            }
        });
    }

    private boolean isLoginIM() {
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * The app keeps no IM friends, so the list is always empty.
     */
    public void checkLoginIM(LoginStatusCallBack callBack) {
        callBack.isLogin(isLoginIM(), new ArrayList<TIMFriend>());
    }

    /**
     * Reports the login state with the unread messages of every conversation.
     */
    public void checkLoginIM(OnTxCheckLoginListener listener) {
        List<TIMMessage> unread = new ArrayList<>();
        if (isLoginIM()) {
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                unread.addAll(conversation.getLastMsgs(conversation.getUnreadMessageNum()));
            }
        }
        listener.onCheckLogin(isLoginIM(), unread);
    }

    public void addIMListener(ChatEventCallBack callBack) {
        if (!chatEventCallBacks.contains(callBack)) chatEventCallBacks.add(callBack);
    }

    public void removeIMlistener(ChatEventCallBack callBack) {
        chatEventCallBacks.remove(callBack);
    }

    /**
     * Stores nickname, avatar and level in the IM profile; callBack may be null.
     */
    public void setUserConfig(String nickname, String headPic, int level, OnTxChatCallBack callBack) {
        TIMFriendshipManager.getInstance().modifySelfProfile(nickname, headPic, level, toTIMCallBack(callBack));
    }

    /**
     * Unread one-to-one messages. Live-room groups don't count: they are left and deleted when the
     * room closes.
     */
    public long getUnReadNumber() {
        long number = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                number += conversation.getUnreadMessageNum();
            }
        }
        return number;
    }

    public void joinGroup(String groupId, String reason, OnTxChatCallBack callBack) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, toTIMCallBack(callBack));
    }

    /**
     * Sets the member's name card in the room group; the other members see it as a new arrival.
     */
    public void setGroupUserConfig(String groupId, String imAccount, String nickname, OnTxChatCallBack callBack) {
        TIMGroupManager.getInstance().modifyMemberInfo(groupId, imAccount, nickname, toTIMCallBack(callBack));
    }

    public void quitGroup(String groupId, OnTxChatCallBack callBack) {
        TIMGroupManager.getInstance().quitGroup(groupId, toTIMCallBack(callBack));
    }

    public void toDeleteRoomConversation(String groupId) {
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
    }

    /**
     * Sends text to the group; onSuccess gets the sent TIMMessage.
     */
    public void sendGroupTextMessage(String groupId, String text, OnTxChatCallBack callBack) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (callBack != null) callBack.onSuccess(timMessage);
            }
        });
    }

    /**
     * The text of each text element and the data of each custom element, in order.
     */
    public List<String> toAnalysisMessage(TIMMessage message) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                list.add(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                list.add(new String(((TIMCustomElem) elem).getData()));
            }
        }
        return list;
    }

    public void addOnRoomInfoCallBack(String groupId, OnRoomInfoCallBack callBack) {
        roomGroupId = groupId;
        onRoomInfoCallBack = callBack;
    }

    public void removeOnRoomInfoCallBack() {
        roomGroupId = null;
        onRoomInfoCallBack = null;
    }

    /**
     * Group tips feed the room callback; every other message goes to the ChatEventCallBacks.
     */
    private void onNewMessages(List<TIMMessage> messages) {
        List<TIMMessage> chatMessages = new ArrayList<>();
        for (TIMMessage message : messages) {
            if (message.getElementCount() > 0 && message.getElement(0) instanceof TIMGroupTipsElem) {
                onGroupTips(message.getConversation().getPeer(), (TIMGroupTipsElem) message.getElement(0));
            } else {
                chatMessages.add(message);
            }
        }
        if (chatMessages.isEmpty()) return;
        for (ChatEventCallBack callBack : chatEventCallBacks) {
            callBack.onNewMessages(chatMessages);
        }
    }

    private void onGroupTips(String groupId, TIMGroupTipsElem tips) {
        if (onRoomInfoCallBack == null || !groupId.equals(roomGroupId)) return;
        onRoomInfoCallBack.onRoomUserCount((int) tips.getMemberNum());
        if (tips.getTipsType() == TIMGroupTipsElem.Type.ModifyMemberInfo && !TextUtils.isEmpty(tips.getNameCard())) {
            onRoomInfoCallBack.onNewUserList(new HashSet<>(Collections.singleton(tips.getNameCard())));
        }
    }

    private static TIMCallBack toTIMCallBack(OnTxChatCallBack callBack) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess(null);
            }
        };
    }

    public interface OnTxChatCallBack {
        void onSuccess(Object data);

        void onError(int code, String desc);
    }

    public interface OnTxCheckLoginListener {
        void onCheckLogin(boolean loginIM, List<TIMMessage> unreadMsgs);
    }

    public interface LoginStatusCallBack {
        void isLogin(boolean isSuccess, List<TIMFriend> list);
    }

    public interface ChatEventCallBack {
        void onNewMessages(List<TIMMessage> timMessages);

        /**
         * Called after an IM logout.
         */
        default void onLoginOut() {
        }
    }

    public interface OnRoomInfoCallBack {
        void onRoomUserCount(int count);

        void onNewUserList(Set<String> nicknames);
    }
}
