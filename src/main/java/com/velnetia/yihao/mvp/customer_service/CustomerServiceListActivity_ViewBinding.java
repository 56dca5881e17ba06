/*
 * Binds the conversation layout field and wires the quit button to onViewClicked for
 * CustomerServiceListActivity, undoing both in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the views must already be in the activity's content when
 * binding runs.
 */
package com.velnetia.yihao.mvp.customer_service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * 我的客服列表
 */
public class CustomerServiceListActivity_ViewBinding implements Unbinder {
  private CustomerServiceListActivity target;

  /**
   * The button is kept so that unbind can remove the click listener installed here.
   */
  private View viewBtnQuit;

  @UiThread
  public CustomerServiceListActivity_ViewBinding(CustomerServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceListActivity_ViewBinding(final CustomerServiceListActivity target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
    viewBtnQuit = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap starts the quit flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;

    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
  }
}
