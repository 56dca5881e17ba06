/*
 * Binds the order confirmation screen's views, looked up by resource id under a root view, into
 * the fields of an OrderConfirmActivity. The constructor fills nine display fields and two
 * clickable fields, and it attaches listeners to three views that all call onViewClicked. It
 * throws if a required view is missing or has the wrong type. unbind may run only once; it nulls
 * the fields and detaches the listeners through the click views saved here.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Saved so that unbind can still detach the listeners after it has nulled the activity's fields;
   * the other two click-view fields serve the same purpose.
   */
  private View mAddressLayoutClickView;

  private View mAddAddressClickView;

  private View mOrderSubmitClickView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRlProducts = Utils.findRequiredViewAsType(source, R.id.rl_products, "field 'mRlProducts'", RecyclerView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // The field mTvOrderTotalPrice reads from id order_total_price, which has no tv_ prefix, so
    // the id and the field name differ in form.
    target.mTvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'mTvOrderTotalPrice'", TextView.class);
    target.mTvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'mTvGoodCount'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mRvPayOptions = Utils.findRequiredViewAsType(source, R.id.rv_pay_options, "field 'mRvPayOptions'", RecyclerView.class);
    // The address row and the add-address icon are each bound as a typed field and as a click
    // target from one lookup.
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "field 'rl_address_layout' and method 'onViewClicked'");
    target.rl_address_layout = Utils.castView(view, R.id.rl_address_layout, "field 'rl_address_layout'", RelativeLayout.class);
    mAddressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, which has to branch on the tapped
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_address, "field 'iv_add_address' and method 'onViewClicked'");
    target.iv_add_address = Utils.castView(view, R.id.iv_add_address, "field 'iv_add_address'", ImageView.class);
    mAddAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view gets only a listener and no activity field, so unbind clears its listener
    // but has no field to null.
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'onViewClicked'");
    mOrderSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are nulled so the activity no longer holds references to the views.
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mRlProducts = null;
    target.mTvTotalMoney = null;
    target.mTvOrderTotalPrice = null;
    target.mTvGoodCount = null;
    target.mTvFreight = null;
    target.mRvPayOptions = null;
    target.rl_address_layout = null;
    target.iv_add_address = null;

    // Listeners are removed so that the views stop holding anonymous listeners that capture the
    // activity.
    mAddressLayoutClickView.setOnClickListener(null);
    mAddressLayoutClickView = null;
    mAddAddressClickView.setOnClickListener(null);
    mAddAddressClickView = null;
    mOrderSubmitClickView.setOnClickListener(null);
    mOrderSubmitClickView = null;
  }
}
