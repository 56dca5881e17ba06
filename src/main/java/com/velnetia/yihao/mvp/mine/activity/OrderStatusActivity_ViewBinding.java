/*
 * Binds OrderStatusActivity's annotated fields to the views of a layout, and routes taps on the
 * two buttons and the back icon to onViewClicked. The constructor finds each view by id, checks
 * its type through the ButterKnife helpers, and stores the clickable ones so unbind can detach
 * their listeners after clearing the activity's fields. The one-argument form looks the views up
 * in the window's decor view.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  private OrderStatusActivity target;

  /**
   * These three references are held apart from the activity's fields, which unbind nulls first, so
   * their listeners can still be removed.
   */
  private View btnTopView;

  private View btnBottomView;

  private View ivBackView;

  @UiThread
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has a
    // different class, so a layout that lacks one of these views fails at bind time.
    target.payImg = Utils.findRequiredViewAsType(source, R.id.pay_img, "field 'payImg'", ImageView.class);
    target.payHintTitle = Utils.findRequiredViewAsType(source, R.id.pay_hint_title, "field 'payHintTitle'", TextView.class);
    target.payHintContent = Utils.findRequiredViewAsType(source, R.id.pay_hint_content, "field 'payHintContent'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderPayment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'mTvOrderPayment'", TextView.class);
    target.llSucceedContent = Utils.findRequiredViewAsType(source, R.id.ll_succeed_content, "field 'llSucceedContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", TextView.class);
    btnTopView = view;
    // All three clickable views share onViewClicked, which switches on the view id. The debouncing
    // wrapper drops a tap that lands right after a handled one, so a quick double tap opens the
    // retry or detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", NestedScrollView.class);
    // Bound as a plain View with no cast, so a view of any class with this id is accepted.
    target.orderTitleBg = Utils.findRequiredView(source, R.id.orderTitle_bg, "field 'orderTitleBg'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payImg = null;
    target.payHintTitle = null;
    target.payHintContent = null;
    target.tvPayMoney = null;
    target.mTvOrderTitle = null;
    target.mTvOrderTime = null;
    target.mTvOrderPayment = null;
    target.llSucceedContent = null;
    target.btnTop = null;
    target.btnBottom = null;
    target.slv = null;
    target.orderTitleBg = null;
    target.ivBack = null;
    target.titleName = null;

    // Listeners are cleared on the stored views so they no longer reference the activity.
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
