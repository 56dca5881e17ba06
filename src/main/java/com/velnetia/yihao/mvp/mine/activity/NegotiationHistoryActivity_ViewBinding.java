/*
 * Attaches the RecyclerView and the SmartRefreshLayout to NegotiationHistoryActivity's fields by
 * id and clears them on unbind. A lookup fails if a view is absent or has another type.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NegotiationHistoryActivity_ViewBinding implements Unbinder {
  private NegotiationHistoryActivity target;

  public NegotiationHistoryActivity_ViewBinding(NegotiationHistoryActivity target) {
    // Uses the window's decor view as the source, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public NegotiationHistoryActivity_ViewBinding(NegotiationHistoryActivity target, View source) {
    this.target = target;

    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NegotiationHistoryActivity target = this.target;
    // Clearing twice throws, because target is set to null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
  }
}
