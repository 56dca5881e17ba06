/* Stand-in for TUIKit's ConversationInfo: one row of the conversation list. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/**
 * Fields are fixed at construction here; TUIKit's ConversationInfo is a bean filled through
 * setters.
 */
public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;
    private final boolean top;

    public ConversationInfo(String id, String title, boolean group, boolean top) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.top = top;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }
}
