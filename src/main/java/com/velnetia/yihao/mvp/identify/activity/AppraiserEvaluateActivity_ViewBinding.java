/*
 * Butter Knife binding for AppraiserEvaluateActivity. The constructor finds every annotated view
 * in the source view and assigns it to the matching activity field, then wires iv_back to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the click listener, and
 * it may be called only once.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AppraiserEvaluateActivity_ViewBinding implements Unbinder {
  private AppraiserEvaluateActivity target;

  private View view2131296752;

  @UiThread
  public AppraiserEvaluateActivity_ViewBinding(AppraiserEvaluateActivity target) {
    // Uses the window's decor view as the root, so every id must appear somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiserEvaluateActivity_ViewBinding(final AppraiserEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivVar = Utils.findRequiredViewAsType(source, R.id.iv_var, "field 'ivVar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    target.tlEvaluateTag = Utils.findRequiredViewAsType(source, R.id.tl_evaluate_tag, "field 'tlEvaluateTag'", TagFlowLayout.class);
    target.tvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_all_evaluate, "field 'tvAllEvaluate'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The view is kept so unbind can remove its click listener.
    view2131296752 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiserEvaluateActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.ivVar = null;
    target.tvName = null;
    target.tvServiceNum = null;
    target.tvSatisfaction = null;
    target.tlEvaluateTag = null;
    target.tvAllEvaluate = null;
    target.rl = null;
    target.refresh = null;

    // Detaches the listener so the back view no longer holds a reference to the activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
