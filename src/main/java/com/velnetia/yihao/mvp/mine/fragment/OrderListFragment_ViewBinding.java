/*
 * Binds OrderListFragment's views from an inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it, and routes the merge button's clicks to
 * onViewClicked. unbind reverses this by nulling every field and removing the click listener, and
 * it may run only once. A view that is missing, or has the wrong type, makes the lookup fail while
 * the binding is being constructed.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View btnOrderMergeView;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_order_list, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_order_merge, "field 'btn_order_merge' and method 'onViewClicked'");
    target.btn_order_merge = Utils.castView(view, R.id.btn_order_merge, "field 'btn_order_merge'", Button.class);
    btnOrderMergeView = view;
    // A debouncing listener drops rapid repeat taps, so one quick double tap on the merge button
    // opens checkout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
    target.nestedScrollView = null;
    target.btn_order_merge = null;
    target.rl_empty_layout = null;

    btnOrderMergeView.setOnClickListener(null);
    btnOrderMergeView = null;
  }
}
