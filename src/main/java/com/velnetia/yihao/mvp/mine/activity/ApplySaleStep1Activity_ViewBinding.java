/*
 * Connects ApplySaleStep1Activity's three header views and seven clickable views, all found by id
 * under a root view, and undoes every connection in unbind. Every click listener forwards to the
 * one onViewClicked method, which chooses its branch by view id, so a single handler serves all
 * seven views. The clickable views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class ApplySaleStep1Activity_ViewBinding implements Unbinder {
  private ApplySaleStep1Activity target;

  /**
   * These fields are held only so unbind can remove each listener.
   */
  private View rlProductView;
  private View llDoubtView;
  private View llChangeView;
  private View llDissatisfiedView;
  private View llReturnView;
  private View llOtherReasonView;
  private View tkrefreshView;

  @UiThread
  public ApplySaleStep1Activity_ViewBinding(ApplySaleStep1Activity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySaleStep1Activity_ViewBinding(final ApplySaleStep1Activity target, View source) {
    this.target = target;

    // Required lookups throw at bind time if a view is absent from the layout or has a different
    // type.
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // One variable is reused: each statement stores the view in its field and then gives it a
    // listener.
    View view;
    rlProductView = view = Utils.findRequiredView(source, R.id.rl_product, "method 'onViewClicked'");
    // The debouncing listener ignores a click that arrives too soon after the last accepted one,
    // so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llDoubtView = view = Utils.findRequiredView(source, R.id.ll_doubt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llChangeView = view = Utils.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llDissatisfiedView = view = Utils.findRequiredView(source, R.id.ll_dissatisfied, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llReturnView = view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llOtherReasonView = view = Utils.findRequiredView(source, R.id.ll_other_reason, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tkrefreshView = view = Utils.findRequiredView(source, R.id.tkrefresh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySaleStep1Activity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.mIvGoodsImg = null;
    target.mTvProductTitle = null;
    target.mTvPrice = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    rlProductView.setOnClickListener(null);
    rlProductView = null;
    llDoubtView.setOnClickListener(null);
    llDoubtView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    llDissatisfiedView.setOnClickListener(null);
    llDissatisfiedView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llOtherReasonView.setOnClickListener(null);
    llOtherReasonView = null;
    tkrefreshView.setOnClickListener(null);
    tkrefreshView = null;
  }
}
