/*
 * Attaches TranActivity's guide pager, go button and start image from a source view to the
 * activity's fields. Go-button clicks reach onViewClicked through a debouncing listener. unbind
 * clears these fields and the listener, and it throws if the binding was already cleared.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class TranActivity_ViewBinding implements Unbinder {
  private TranActivity target;

  /**
   * Held only so that unbind can remove the go button's click listener, which would otherwise keep
   * referring to the activity.
   */
  private View view7f08006a;

  public TranActivity_ViewBinding(TranActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranActivity_ViewBinding(final TranActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // If no view has this id, the lookup throws with the field and method named in the message,
    // instead of leaving mBtnGo null.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
    target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", Button.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_start_image = Utils.findRequiredViewAsType(source, R.id.iv_start_image, "field 'iv_start_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    TranActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtnGo = null;
    target.iv_start_image = null;

    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
  }
}
