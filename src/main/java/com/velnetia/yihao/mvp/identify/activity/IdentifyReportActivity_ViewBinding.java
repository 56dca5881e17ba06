/*
 * Binds the four view fields of an IdentifyReportActivity to views found by id in a source view,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content layout must already be set.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class IdentifyReportActivity_ViewBinding implements Unbinder {
  private IdentifyReportActivity target;

  public IdentifyReportActivity_ViewBinding(IdentifyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyReportActivity_ViewBinding(IdentifyReportActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another class, and names the
    // quoted field in the message.
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentifyReportActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent1 = null;
    target.llContent2 = null;
    target.iv_img = null;
    target.mIvContent = null;
  }
}
