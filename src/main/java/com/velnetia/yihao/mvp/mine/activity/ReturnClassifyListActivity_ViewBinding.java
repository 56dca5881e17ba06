/*
 * Finds five clickable rows in the given root and gives each one a debounced listener that passes
 * the tapped view to the activity's onViewClicked, which branches on the view's id. No activity
 * field is assigned, so the row views are held only here. All unbind has to do is remove their
 * listeners and drop them.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

/**
 * Routes the clicks to onViewClicked; unbind() undoes this and may be called only once.
 */
public class ReturnClassifyListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a repeated unbind throw.
   */
  private ReturnClassifyListActivity target;

  private View llGiftView;
  private View llFidelityView;
  private View llAberrationView;
  private View llSizeView;
  private View llOtherReasonView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the first
   * lookup throws.
   */
  public ReturnClassifyListActivity_ViewBinding(ReturnClassifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnClassifyListActivity_ViewBinding(final ReturnClassifyListActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, so if ll_gift is absent the thrown message says
    // onViewClicked needed it.
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fidelity, "method 'onViewClicked'");
    llFidelityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aberration, "method 'onViewClicked'");
    llAberrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_size, "method 'onViewClicked'");
    llSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no case for this row, so its click takes the default branch, "其他".
    view = Utils.findRequiredView(source, R.id.ll_other_reason, "method 'onViewClicked'");
    llOtherReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the activity, so clearing it stops a lingering view from keeping the
    // activity reachable.
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llFidelityView.setOnClickListener(null);
    llFidelityView = null;
    llAberrationView.setOnClickListener(null);
    llAberrationView = null;
    llSizeView.setOnClickListener(null);
    llSizeView = null;
    llOtherReasonView.setOnClickListener(null);
    llOtherReasonView = null;
  }
}
