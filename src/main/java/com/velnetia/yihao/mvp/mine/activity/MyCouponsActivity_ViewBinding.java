/*
 * Binds the tab bar and ViewPager of MyCouponsActivity to its fields and clears them again. The
 * one-argument constructor searches the window's decor view, so the layout must be set first, and
 * a missing or mistyped id throws naming the quoted field.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.CustomTabLayout;

public class MyCouponsActivity_ViewBinding implements Unbinder {
  private MyCouponsActivity target;

  public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponsActivity_ViewBinding(MyCouponsActivity target, View source) {
    this.target = target;

    target.tabRecord = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'tabRecord'", CustomTabLayout.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponsActivity target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecord = null;
    target.vpRecord = null;
  }
}
