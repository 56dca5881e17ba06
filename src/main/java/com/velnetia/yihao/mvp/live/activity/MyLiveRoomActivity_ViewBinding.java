/*
 * Binds MyLiveRoomActivity's layout views. The constructor finds each required id under a source
 * view, writes typed views into the activity's fields, and routes clicks on seven views to the
 * activity's onViewClicked through debouncing listeners. Six of those clickable views are also
 * held in this object's fields, three of them only here. unbind nulls the activity's fields,
 * removes the listeners of those six views, and throws if called twice.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLiveRoomActivity_ViewBinding implements Unbinder {
  private MyLiveRoomActivity target;

  private View ivVarView;

  private View flLiveBuycarView;

  private View tvToLiveHomeView;

  private View ivCloseView;

  private View llSwitchView;

  private View tvGoOnView;

  public MyLiveRoomActivity_ViewBinding(MyLiveRoomActivity target) {
    // The window's decor view is the search root, so the content view must be set before binding
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveRoomActivity_ViewBinding(final MyLiveRoomActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped, cast into the activity field, and kept in ivVarView so unbind can
    // remove its listener after the activity field is nulled; a missing id or a
    // non-CircleImageView throws IllegalStateException quoting the description.
    view = Utils.findRequiredView(source, R.id.iv_var, "field 'mIvVar' and method 'onViewClicked'");
    target.mIvVar = Utils.castView(view, R.id.iv_var, "field 'mIvVar'", CircleImageView.class);
    ivVarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step; they get no listener and no local field,
    // so unbind only has to null the activity field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'mTvRoomId'", TextView.class);
    target.mTvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'mTvLiveNum'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    // Same pattern as iv_var: the cast view goes to the activity, the raw view is kept for unbind,
    // and clicks go to the shared onViewClicked, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.fl_live_buycar, "field 'mFlLiveBuycar' and method 'onViewClicked'");
    target.mFlLiveBuycar = Utils.castView(view, R.id.fl_live_buycar, "field 'mFlLiveBuycar'", FrameLayout.class);
    flLiveBuycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_live_home, "field 'mTvToLiveHome' and method 'onViewClicked'");
    target.mTvToLiveHome = Utils.castView(view, R.id.tv_to_live_home, "field 'mTvToLiveHome'", TextView.class);
    tvToLiveHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlStatistics = Utils.findRequiredViewAsType(source, R.id.rl_statistics, "field 'mRlStatistics'", RelativeLayout.class);
    // The video view and the RecyclerViews are bound the same way, so a missing id or a different
    // class for any of them fails at bind time.
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txCloudVideoView, "field 'txCloudVideoView'", TXCloudVideoView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RecyclerView.class);
    target.rv_notices = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'rv_notices'", RecyclerView.class);
    target.rl_come_layout = Utils.findRequiredViewAsType(source, R.id.rl_come_layout, "field 'rl_come_layout'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // ll_limit is looked up and cast like the display-only views before a click handler is
    // attached to it.
    target.mll_limit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'mll_limit'", LinearLayout.class);
    // The listener is attached through the activity field just assigned rather than through a view
    // kept by this binding.
    target.mll_limit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_list and users_list are separate ids bound to a RelativeLayout and a RecyclerView, so
    // swapping them in the layout would fail the casts.
    target.muserBox = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'muserBox'", RelativeLayout.class);
    target.musersList = Utils.findRequiredViewAsType(source, R.id.users_list, "field 'musersList'", RecyclerView.class);
    target.mLineTb = Utils.findRequiredViewAsType(source, R.id.line_tb, "field 'mLineTb'", LinearLayout.class);
    target.msUserText = Utils.findRequiredViewAsType(source, R.id.sUserText, "field 'msUserText'", TextView.class);
    // The two ToggleButtons are bound only as fields; no check-change listener is attached here,
    // so any reaction to toggling has to be set up outside this binding.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
    target.toggleButton2 = Utils.findRequiredViewAsType(source, R.id.toggleButton2, "field 'toggleButton2'", ToggleButton.class);
    // iv_close, ll_switch and tv_go_on get no activity field; the description names only the
    // method, and this binding's fields are their only reference for removing listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onViewClicked'");
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_on, "method 'onViewClicked'");
    tvGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLiveRoomActivity target = this.target;
    // target is nulled before the clearing, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, so after unbind the activity no
    // longer holds these views.
    target.mIvVar = null;
    target.mTvName = null;
    target.mTvRoomId = null;
    target.mTvLiveNum = null;
    target.mTvPoint = null;
    target.mFlLiveBuycar = null;
    target.mTvOrderNum = null;
    target.mTvMoney = null;
    target.mTvToLiveHome = null;
    target.mRlStatistics = null;
    target.txCloudVideoView = null;
    target.mRlMessage = null;
    target.rv_notices = null;
    target.rl_come_layout = null;
    target.tv_user_name = null;
    target.mll_limit = null;
    target.muserBox = null;
    target.musersList = null;
    target.mLineTb = null;
    target.msUserText = null;
    target.toggleButton = null;
    target.toggleButton2 = null;

    // Each anonymous listener held the activity, so removing it keeps these views from keeping the
    // activity reachable.
    ivVarView.setOnClickListener(null);
    ivVarView = null;
    flLiveBuycarView.setOnClickListener(null);
    flLiveBuycarView = null;
    tvToLiveHomeView.setOnClickListener(null);
    tvToLiveHomeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    tvGoOnView.setOnClickListener(null);
    tvGoOnView = null;
  }
}
