/*
 * When constructed, looks up OtherEvaluationFragment's list, refresh layout and empty view by id,
 * and unbind nulls them again. No click listeners are attached here.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherEvaluationFragment_ViewBinding implements Unbinder {
  private OtherEvaluationFragment target;

  public OtherEvaluationFragment_ViewBinding(OtherEvaluationFragment target, View source) {
    this.target = target;

    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
    // Taken as a plain View, so the layout may use any view type for the empty state.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    OtherEvaluationFragment target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
    target.empty = null;
  }
}
