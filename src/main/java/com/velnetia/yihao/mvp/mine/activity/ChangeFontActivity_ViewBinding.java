/*
 * Binds ChangeFontActivity's three font-size option rows by id. Each row gets a debounced click
 * listener that calls onViewClicked, and each row is kept in a field so unbind can detach its
 * listener. No activity field is assigned, because the only binding the activity declares is the
 * click handler.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class ChangeFontActivity_ViewBinding implements Unbinder {
  private ChangeFontActivity target;

  private View llFontBigView;
  private View llFontCentreView;
  private View llFontSmallView;

  @UiThread
  public ChangeFontActivity_ViewBinding(ChangeFontActivity target) {
    // Lookups use the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFontActivity_ViewBinding(final ChangeFontActivity target, View source) {
    this.target = target;

    View view;
    // A missing row makes this required lookup fail at bind time.
    llFontBigView = view = Utils.findRequiredView(source, R.id.ll_font_big, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llFontCentreView = view = Utils.findRequiredView(source, R.id.ll_font_centre, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llFontSmallView = view = Utils.findRequiredView(source, R.id.ll_font_small, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeFontActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listeners lets the rows release their captured reference to the activity.
    llFontBigView.setOnClickListener(null);
    llFontBigView = null;
    llFontCentreView.setOnClickListener(null);
    llFontCentreView = null;
    llFontSmallView.setOnClickListener(null);
    llFontSmallView = null;
  }
}
