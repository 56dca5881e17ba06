/*
 * Stand-in for TUIKit's ConversationLayout: a title bar over the list of the logged-in account's
 * conversations. After initDefault the list reloads on new messages and whenever it is shown again.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Any incoming message, in any conversation, reloads the whole list. Pins live only in a static
 * set for the life of the process, whereas TUIKit saves them on the device.
 */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private boolean initialized;
    private final TIMMessageListener listener = messages -> reload();

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        conversationList = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initDefault() {
        initialized = true;
        titleBar.setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
        reload();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Deletes the conversation and its messages for the logged-in account. */
    public void deleteConversation(int position, ConversationInfo info) {
        TIMManager.getInstance().deleteConversation(info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, info.getId());
        conversationList.getAdapter().remove(position);
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(int position, ConversationInfo info) {
        String key = TIMManager.getInstance().getLoginUser() + "/" + info.getId();
        if (!ConversationListAdapter.TOP.remove(key)) ConversationListAdapter.TOP.add(key);
        reload();
    }

    private void reload() {
        if (initialized) conversationList.getAdapter().load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(listener);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) reload();
    }
}
