/*
 * Butter Knife binding for LivePageFragment: the constructor finds the refresh layout and
 * RecyclerView by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LivePageFragment_ViewBinding implements Unbinder {
  private LivePageFragment target;

  public LivePageFragment_ViewBinding(LivePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mHomeTrl = Utils.findRequiredViewAsType(source, R.id.home_trl, "field 'mHomeTrl'", SmartRefreshLayout.class);
    target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivePageFragment target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTrl = null;
    target.mRvLive = null;
  }
}
