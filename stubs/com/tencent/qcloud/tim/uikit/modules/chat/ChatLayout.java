/*
 * Stand-in for TUIKit's ChatLayout: a plain view with a title bar, the messages of the conversation
 * set by setChatInfo (from the in-process IM, marked read while shown) and an input. It refreshes
 * on new messages of that conversation while attached to a window.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike TUIKit's ChatLayout, which loads older messages page by page as the list is scrolled up,
 * each refresh here reads every cached message of the conversation at once and marks them all
 * read, and the input sends only text.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    /** Keeps one MessageInfo per message, so what a drawer stores on it survives a refresh. */
    private final Map<TIMMessage, MessageInfo> infos = new WeakHashMap<>();
    private final TIMMessageListener listener = messages -> {
        for (TIMMessage message : messages) {
            TIMConversation c = message.getConversation();
            if (chatInfo != null && c != null && c.getType() == chatInfo.getType() && c.getPeer().equals(chatInfo.getId())) {
                refresh();
                return;
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Typed text is sent to the conversation unless the input's handlers are replaced. */
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        refresh();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** The other side's avatar url (the app's addition). */
    public void setUserCover(String url) {
        messageLayout.setUserCover(url);
    }

    /**
     * retry is ignored in this stub, whereas TUIKit uses it to resend a message that failed to
     * send.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo == null || msg == null) return;
        infos.put(msg.getTIMMessage(), msg);
        conversation().sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // A failure only shows a toast here; TUIKit also marks the message as failed in
                // the list.
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                refresh();
            }
        });
    }

    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private void refresh() {
        if (chatInfo == null) return;
        TIMConversation conversation = conversation();
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage message : conversation.getLastMsgs(Integer.MAX_VALUE)) {
            MessageInfo info = infos.get(message);
            if (info == null) infos.put(message, info = new MessageInfo(message));
            list.add(info);
        }
        conversation.setReadMessage(null, null);
        messageLayout.setMessages(list);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(listener);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }
}
