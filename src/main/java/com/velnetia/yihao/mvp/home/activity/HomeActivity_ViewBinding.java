/*
 * Binds the home screen's views, found by resource id under a root view, into the fields of a
 * HomeActivity, and sends taps on five LinearLayout rows to the activity's single onViewClicked
 * handler. The constructor fills every field at once and throws if a required id is missing or has
 * the wrong type. It also keeps its own reference to each clickable row so that unbind can remove
 * the listeners later. unbind may run only once per binding; it clears the activity's fields and
 * the listeners.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.ScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Held apart from target.mLl1 because unbind nulls the activity's fields first and still needs
   * this reference to detach the listener; the other four click-view fields exist for the same
   * reason.
   */
  private View mLl1ClickView;

  private View mLl2ClickView;

  private View mLl4ClickView;

  private View mLl5ClickView;

  private View mLl3ClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mHomeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'mHomeVp'", ScrollViewPager.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    // Found once as a plain View so that the same reference becomes the typed field, is kept for
    // unbind and gets the listener; the string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    mLl1ClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same handler with the tapped view, so onViewClicked has to tell the
        // rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLl2' and method 'onViewClicked'");
    target.mLl2 = Utils.castView(view, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    mLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv4'", ImageView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'mLl4' and method 'onViewClicked'");
    target.mLl4 = Utils.castView(view, R.id.ll_4, "field 'mLl4'", LinearLayout.class);
    mLl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'mIv5'", ImageView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'mLl5' and method 'onViewClicked'");
    target.mLl5 = Utils.castView(view, R.id.ll_5, "field 'mLl5'", LinearLayout.class);
    mLl5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row ll_3 is bound without any icon or text field, only the row itself and its click.
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'mLl3' and method 'onViewClicked'");
    target.mLl3 = Utils.castView(view, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    mLl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The point text view is only bound as a field; it gets no listener and so needs no saved
    // click view.
    target.mTvPointSys = Utils.findRequiredViewAsType(source, R.id.tv_point_sys, "field 'mTvPointSys'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeVp = null;
    target.mIv1 = null;
    target.mTv1 = null;
    target.mLl1 = null;
    target.mIv2 = null;
    target.mTv2 = null;
    target.mLl2 = null;
    target.mIv4 = null;
    target.mTv4 = null;
    target.mLl4 = null;
    target.mIv5 = null;
    target.mTv5 = null;
    target.mLl5 = null;
    target.mLl3 = null;
    target.mTvPointSys = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the
    // activity.
    mLl1ClickView.setOnClickListener(null);
    mLl1ClickView = null;
    mLl2ClickView.setOnClickListener(null);
    mLl2ClickView = null;
    mLl4ClickView.setOnClickListener(null);
    mLl4ClickView = null;
    mLl5ClickView.setOnClickListener(null);
    mLl5ClickView = null;
    mLl3ClickView.setOnClickListener(null);
    mLl3ClickView = null;
  }
}
