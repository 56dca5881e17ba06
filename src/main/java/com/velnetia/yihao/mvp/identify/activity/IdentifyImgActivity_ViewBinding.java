/*
 * ButterKnife binder for IdentifyImgActivity: the constructor looks up the form's views in the
 * source view, stores them in the activity's fields and routes submit clicks to onViewClicked
 * through a debouncing listener. unbind undoes this, and it may run only once.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class IdentifyImgActivity_ViewBinding implements Unbinder {
  private IdentifyImgActivity target;

  private View btnSubmitView;

  @UiThread
  public IdentifyImgActivity_ViewBinding(IdentifyImgActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyImgActivity_ViewBinding(final IdentifyImgActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Required lookups throw when the id is absent, so a layout without btn_submit fails at bind
    // time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debouncing drops clicks that arrive in quick succession, in addition to the activity's
    // selected-flag check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_cate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rv_cate'", RecyclerView.class);
    target.rv_buy_way = Utils.findRequiredViewAsType(source, R.id.rv_buy_way, "field 'rv_buy_way'", RecyclerView.class);
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyImgActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btnSubmit = null;
    target.rv_cate = null;
    target.rv_buy_way = null;
    target.rvAddImage = null;

    // Removing the listener drops its hold on the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
