/*
 * Stand-in for TUIKit's InputLayout: a text field and a send button. Sent text goes to the app's
 * MyMessageHandler when one is set (the app's addition), else as a text message to MessageHandler.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText inputText;
    private MessageHandler messageHandler;
    private MyMessageHandler myMessageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputText = new EditText(context);
        Button sendBtn = new Button(context);
        sendBtn.setText("发送");
        sendBtn.setOnClickListener(v -> send());
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendBtn);
    }

    private void send() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        inputText.setText("");
        if (myMessageHandler != null) {
            myMessageHandler.mySendMessage(text);
        } else if (messageHandler != null) {
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        }
    }

    /** This input offers no file sending, so there is nothing to switch off. */
    public void disableSendFileAction(boolean disable) {
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setMyMessageHandler(MyMessageHandler handler) {
        myMessageHandler = handler;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface MyMessageHandler {
        void mySendMessage(String text);
    }
}
