/*
 * Wires the home screen's views to the activity's fields. Clicks on the back, create-live and edit
 * views all go to the single onViewClicked handler through debouncing listeners. The three
 * clickable views are kept in fields so unbind can detach their listeners; unbind nulls every
 * bound field and throws if called twice.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveHomeActivity_ViewBinding implements Unbinder {
  private LiveHomeActivity target;

  /**
   * Held only so unbind can remove the listener. The setup_live and iv_edit views have no activity
   * field, so these fields are their only references here.
   */
  private View viewIvBack;

  private View viewSetupLive;

  private View viewIvEdit;

  public LiveHomeActivity_ViewBinding(LiveHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHomeActivity_ViewBinding(final LiveHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvVar = Utils.findRequiredViewAsType(source, R.id.iv_var, "field 'mIvVar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'mTvWatch'", TextView.class);
    target.mTvLostAttention = Utils.findRequiredViewAsType(source, R.id.tv_lost_attention, "field 'mTvLostAttention'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.tabRecord = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'tabRecord'", CustomTabLayout.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", ViewPager.class);
    // Bound as a plain View with no cast, because the field is declared as View.
    target.mOrderTitleBg = Utils.findRequiredView(source, R.id.orderTitle_bg, "field 'mOrderTitleBg'");
    // iv_back is both a field and a click source, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives right after another, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_live, "method 'onViewClicked'");
    viewSetupLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind hits the check above and throws
    // instead of touching the views again.
    this.target = null;

    target.mIvVar = null;
    target.mTvName = null;
    target.mTvWatch = null;
    target.mTvLostAttention = null;
    target.mTvFans = null;
    target.tabRecord = null;
    target.vpRecord = null;
    target.mOrderTitleBg = null;
    target.mIvBack = null;
    target.mTitleName = null;

    // Listeners are detached so the views no longer reference the activity through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSetupLive.setOnClickListener(null);
    viewSetupLive = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
