/*
 * Butter Knife binding for LiveListFragment: the constructor finds the RecyclerView and refresh
 * layout by id in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them again.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
  }
}
