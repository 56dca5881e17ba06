/*
 * Connects CouponRuleActivity to its layout. The constructors look up the rich-text view by id in
 * the given root, which is the window's decor view by default, and assign it to the activity's
 * field, throwing if it is missing or of the wrong type. unbind clears that field and may run only
 * once.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.RichTextWebView;

public class CouponRuleActivity_ViewBinding implements Unbinder {
  private CouponRuleActivity target;

  public CouponRuleActivity_ViewBinding(CouponRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponRuleActivity_ViewBinding(CouponRuleActivity target, View source) {
    this.target = target;

    target.rtwv_rule = Utils.findRequiredViewAsType(source, R.id.rtwv_rule, "field 'rtwv_rule'", RichTextWebView.class);
  }

  @Override
  public void unbind() {
    CouponRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtwv_rule = null;
  }
}
