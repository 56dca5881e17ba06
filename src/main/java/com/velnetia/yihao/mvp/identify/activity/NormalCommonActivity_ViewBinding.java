/*
 * Binds the three views of NormalCommonActivity by id, from the decor view unless a source view is
 * given, and nulls them on unbind. A missing or mistyped view throws at bind time.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class NormalCommonActivity_ViewBinding implements Unbinder {
  private NormalCommonActivity target;

  public NormalCommonActivity_ViewBinding(NormalCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalCommonActivity_ViewBinding(NormalCommonActivity target, View source) {
    this.target = target;

    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvImg = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
