/*
 * Looks up the tag layout, the list and the refresh layout by id in a root view and stores them in
 * the activity's fields; unbind sets them back to null and throws if it is called twice. No click
 * listeners are wired here.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyersEvaluationActivity_ViewBinding implements Unbinder {
  private BuyersEvaluationActivity target;

  public BuyersEvaluationActivity_ViewBinding(BuyersEvaluationActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BuyersEvaluationActivity_ViewBinding(BuyersEvaluationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.evaluateTag = Utils.findRequiredViewAsType(source, R.id.evaluate_tag, "field 'evaluateTag'", TagFlowLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyersEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateTag = null;
    target.rl = null;
    target.refresh = null;
  }
}
