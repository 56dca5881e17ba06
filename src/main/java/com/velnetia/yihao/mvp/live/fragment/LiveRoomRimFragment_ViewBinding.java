/*
 * Connects LiveRoomRimFragment's view fields and click handler to views inside a given root. The
 * constructor looks up each view by id, stores it on the fragment, and routes clicks on the intro
 * and strategy views to onViewClicked. unbind reverses all of it.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class LiveRoomRimFragment_ViewBinding implements Unbinder {
  private LiveRoomRimFragment target;

  private View introView;

  private View strategyView;

  public LiveRoomRimFragment_ViewBinding(final LiveRoomRimFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all of these views.
    target.mLlPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'mLlPage'", LinearLayout.class);
    target.tv_observer = Utils.findRequiredViewAsType(source, R.id.tv_observer, "field 'tv_observer'", TextView.class);
    target.tv_hot_live_name = Utils.findRequiredViewAsType(source, R.id.tv_hot_live_name, "field 'tv_hot_live_name'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_describtion = Utils.findRequiredViewAsType(source, R.id.tv_describtion, "field 'tv_describtion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tv_intro' and method 'onViewClicked'");
    target.tv_intro = Utils.castView(view, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    introView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a rapid double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy, "method 'onViewClicked'");
    // Kept only so unbind can remove its listener, since the fragment has no field for this view.
    strategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomRimFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPage = null;
    target.tv_observer = null;
    target.tv_hot_live_name = null;
    target.tv_follow = null;
    target.tv_describtion = null;
    target.tv_intro = null;

    introView.setOnClickListener(null);
    introView = null;
    strategyView.setOnClickListener(null);
    strategyView = null;
  }
}
