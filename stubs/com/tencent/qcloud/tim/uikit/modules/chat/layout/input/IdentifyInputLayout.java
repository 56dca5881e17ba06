/*
 * Stand-in for the app's own TUIKit addition IdentifyInputLayout: a comment field with an emoji
 * button that opens an emoji grid (IdentifyEmojiAdapter) under it, and a send button.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.model.IdentifyEmojiAdapter;

public class IdentifyInputLayout extends LinearLayout {
    private final EditText inputText;
    private final Button sendBtn;
    private final RecyclerView facePanel;

    public IdentifyInputLayout(Context context) {
        this(context, null);
    }

    public IdentifyInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        inputText = new EditText(context);
        TextView faceBtn = new TextView(context);
        faceBtn.setText("\u263A");
        faceBtn.setTextSize(24);
        sendBtn = new Button(context);
        sendBtn.setText("发送");
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(faceBtn);
        bar.addView(sendBtn);
        facePanel = new RecyclerView(context);
        facePanel.setLayoutManager(new GridLayoutManager(context, 8));
        IdentifyEmojiAdapter adapter = new IdentifyEmojiAdapter();
        adapter.setOnEmojiClick(emoji -> inputText.getText().insert(Math.max(0, inputText.getSelectionStart()), emoji));
        facePanel.setAdapter(adapter);
        facePanel.setVisibility(GONE);
        faceBtn.setOnClickListener(v -> facePanel.setVisibility(facePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        addView(bar);
        addView(facePanel);
    }

    public View getSendBtn() {
        return sendBtn;
    }

    public EditText getInputText() {
        return inputText;
    }

    /** Hides the emoji grid if it is showing, and says whether it was. */
    public boolean isShowFaceStatusAndHide() {
        if (facePanel.getVisibility() != VISIBLE) return false;
        facePanel.setVisibility(GONE);
        return true;
    }
}
