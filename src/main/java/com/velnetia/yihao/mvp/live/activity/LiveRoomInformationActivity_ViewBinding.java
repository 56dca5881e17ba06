/*
 * Binds LiveRoomInformationActivity's layout: the constructor finds iv_var, limit1, tv_nickname
 * and tv_intro under a source view and writes them into the activity's fields. It routes clicks on
 * three of them to the activity's onViewClicked, and keeps those three views in its own fields.
 * unbind nulls the activity fields and detaches those listeners, and can run only once.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRoomInformationActivity_ViewBinding implements Unbinder {
  private LiveRoomInformationActivity target;

  private View ivVarView;

  private View tvNicknameView;

  private View tvIntroView;

  public LiveRoomInformationActivity_ViewBinding(LiveRoomInformationActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomInformationActivity_ViewBinding(final LiveRoomInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // and castView does the same if the view is not a CircleImageView, so a layout mismatch fails
    // here at bind time instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_var, "field 'mIvVar' and method 'onViewClicked'");
    target.mIvVar = Utils.castView(view, R.id.iv_var, "field 'mIvVar'", CircleImageView.class);
    ivVarView = view;
    // All three clickable views share one handler, so onViewClicked has to tell them apart by the
    // view it receives; the debouncing listener drops a click that arrives while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLimit1 = Utils.findRequiredViewAsType(source, R.id.limit1, "field 'mLimit1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onViewClicked'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro' and method 'onViewClicked'");
    target.mTvIntro = Utils.castView(view, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    tvIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomInformationActivity target = this.target;
    // Because target is cleared before anything else, a second unbind hits this check and throws
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVar = null;
    target.mLimit1 = null;
    target.mTvNickname = null;
    target.mTvIntro = null;

    // Each anonymous listener holds the activity, so removing it keeps these views from keeping
    // the activity reachable.
    ivVarView.setOnClickListener(null);
    ivVarView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvIntroView.setOnClickListener(null);
    tvIntroView = null;
  }
}
