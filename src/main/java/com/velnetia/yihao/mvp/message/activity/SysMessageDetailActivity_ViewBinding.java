/*
 * Connects the activity's annotated view fields to views found in its layout, and clears them
 * again on unbind. The two-argument constructor does the lookups, and unbind may run only once.
 */
package com.velnetia.yihao.mvp.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout;
import com.tencent.smtt.sdk.WebView;

public class SysMessageDetailActivity_ViewBinding implements Unbinder {
  private SysMessageDetailActivity target;

  @UiThread
  public SysMessageDetailActivity_ViewBinding(SysMessageDetailActivity target) {
    // Without an explicit source the lookups search the window's decor view, i.e. the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMessageDetailActivity_ViewBinding(SysMessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mEtEmoji = Utils.findRequiredViewAsType(source, R.id.et_emoji, "field 'mEtEmoji'", IdentifyInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageDetailActivity target = this.target;
    // A second unbind fails fast because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which the null checks in onDestroy and
    // refreshWebView allow for.
    target.webView = null;
    target.tv_title = null;
    target.tv_time = null;
    target.mEtEmoji = null;
  }
}
