/*
 * ButterKnife binding: the constructor finds chat_layout and v_top in the source view and assigns
 * them to the fragment's fields, failing if either is absent. unbind nulls those fields and drops
 * the target.
 */
package com.velnetia.yihao.mvp.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatKefuFragment_ViewBinding implements Unbinder {
  private ChatKefuFragment target;

  public ChatKefuFragment_ViewBinding(ChatKefuFragment target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
  }

  @Override
  public void unbind() {
    ChatKefuFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
    target.vTop = null;
  }
}
