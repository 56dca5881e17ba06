/* Stand-in for TUIKit's MessageInfoUtil: builds text and custom (data + desc) messages to send. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        // Only wraps the message here; TUIKit's builders also set the info's message type, sender,
        // time and self flag.
        return new MessageInfo(message);
    }

    public static MessageInfo buildCustomMessage(String data, String desc) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        message.addElement(elem);
        return new MessageInfo(message);
    }
}
