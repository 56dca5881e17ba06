/*
 * Stand-in for TUIKit's MessageInfo: a TIMMessage as a chat list shows it. The app's own addition
 * seleId (-1 = not set) keeps the answer chosen on a question card.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    private final TIMMessage timMessage;
    private long seleId = -1;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public TIMElem getElement() {
        return timMessage.getElementCount() > 0 ? timMessage.getElement(0) : null;
    }

    /** What the list shows for the message: a text message's text. */
    public Object getExtra() {
        return getElement() instanceof TIMTextElem ? ((TIMTextElem) getElement()).getText() : "";
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** Seconds. */
    public long getMsgTime() {
        return timMessage.timestamp();
    }

    public String getFromUser() {
        return timMessage.isSelf() ? TIMManager.getInstance().getLoginUser() : timMessage.getSender();
    }

    /** Deletes the message; the chat list drops it on its next refresh. */
    public void remove() {
        timMessage.remove();
    }

    public long getSeleId() {
        return seleId;
    }

    public void setSeleId(long seleId) {
        this.seleId = seleId;
    }
}
