/*
 * Binds AfterSaleListActivity's RecyclerView and refresh layout by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. Because the lookups are required lookups, a missing view or a view of the wrong type fails
 * at bind time, not on first use.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  @UiThread
  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target, View source) {
    this.target = target;

    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
  }
}
