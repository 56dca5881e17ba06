/*
 * Connects the fragment's three view fields to views found by id in its inflated layout, and
 * unbind sets those fields back to null.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFocusFragment_ViewBinding implements Unbinder {
  private MyFocusFragment target;

  public MyFocusFragment_ViewBinding(MyFocusFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'tkrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFocusFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.empty = null;
    target.tkrefresh = null;
  }
}
