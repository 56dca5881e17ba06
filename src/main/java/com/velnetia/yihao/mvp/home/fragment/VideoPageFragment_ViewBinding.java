/*
 * Binds the refresh layout and the RecyclerView by id for Butter Knife, throwing if either is
 * missing. unbind nulls both fields and the target reference, so a second unbind call throws.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoPageFragment_ViewBinding implements Unbinder {
  private VideoPageFragment target;

  public VideoPageFragment_ViewBinding(VideoPageFragment target, View source) {
    this.target = target;

    target.mHomeTrl = Utils.findRequiredViewAsType(source, R.id.home_trl, "field 'mHomeTrl'", SmartRefreshLayout.class);
    target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTrl = null;
    target.mRvLive = null;
  }
}
