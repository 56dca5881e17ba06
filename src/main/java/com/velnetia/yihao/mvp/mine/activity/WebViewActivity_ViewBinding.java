/*
 * Finds the wbView view under the given root and stores it in the activity's tx_webView; unbind
 * nulls that field. No click is bound, so no view is kept here.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Binds WebViewActivity's views; unbind() undoes this and may be called only once.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if wbView is missing or is not the com.tencent.smtt.sdk WebView
    // class.
    target.tx_webView = Utils.findRequiredViewAsType(source, R.id.wbView, "field 'tx_webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_webView = null;
  }
}
