package com.velnetia.yihao.mvp.message.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

/**
 * Binds the three counter TextViews and the three message rows of MessageFragment. Every lookup is
 * required, so a layout missing any of these ids fails here at bind time rather than later.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view7f0902ba;

  private View view7f0902b9;

  private View view7f0902b8;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mTvPointSys = Utils.findRequiredViewAsType(source, R.id.tv_point_sys, "field 'mTvPointSys'", TextView.class);
    target.mTvPointOrder = Utils.findRequiredViewAsType(source, R.id.tv_point_order, "field 'mTvPointOrder'", TextView.class);
    target.mTvPointIdentify = Utils.findRequiredViewAsType(source, R.id.tv_point_identify, "field 'mTvPointIdentify'", TextView.class);
    // All three rows call the same onViewClicked, so that method has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.ll_message_sys, "method 'onViewClicked'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_order, "method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_identify, "method 'onViewClicked'");
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPointSys = null;
    target.mTvPointOrder = null;
    target.mTvPointIdentify = null;

    // Detaching the listeners means the rows no longer reference the fragment after unbind.
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
  }
}
