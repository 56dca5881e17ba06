/*
 * Connects the fragment's RecyclerView, refresh layout and empty view to views found by id in its
 * inflated layout, and unbind sets those fields back to null.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderEvaluationFragment_ViewBinding implements Unbinder {
  private OrderEvaluationFragment target;

  public OrderEvaluationFragment_ViewBinding(OrderEvaluationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so fragment_evaluation
    // must contain all three.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationFragment target = this.target;
    // target is set to null first, so calling unbind a second time throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
    target.empty = null;
  }
}
