/*
 * Butter Knife binding for ChatIdentifyFragment: the constructor finds the chat layout and the top
 * spacer in the source view and assigns them to the fragment, failing if either id is missing;
 * unbind sets both fields to null.
 */
package com.velnetia.yihao.mvp.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * @desc  ChatIdentifyFragment Binding
 */
public class ChatIdentifyFragment_ViewBinding implements Unbinder {
  private ChatIdentifyFragment target;

  public ChatIdentifyFragment_ViewBinding(ChatIdentifyFragment target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
  }

  @Override
  public void unbind() {
    ChatIdentifyFragment target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
    target.vTop = null;
  }
}
