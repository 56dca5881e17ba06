/*
 * Looks up each view OrderDetailActivity needs in the given root, writes 30 of them into the
 * activity's fields and gives 15 a debounced click listener. Of those 15, 8 are also fields and 7
 * are click-only. Every listener forwards the clicked view to the one method onViewClicked, so the
 * activity tells the buttons apart by the view's id. The 15 clickable views are also kept here, so
 * unbind can clear both sides: it nulls the activity's fields, then removes each listener and
 * drops the view. Every lookup is required, so the constructor must run after the activity's
 * layout is in place.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

/**
 * Binds OrderDetailActivity's views and routes the clicks to onViewClicked; unbind() undoes this
 * and may be called only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null left here to detect a second
   * call and throw.
   */
  private OrderDetailActivity target;

  /**
   * Kept only for unbind: each of these is a view that got a click listener, whether or not the
   * activity also holds it in a field.
   */
  private View copyOrderSnView;
  private View ivBackView;
  private View tvSureGetView;
  private View tvCancelOrderView;
  private View tvBuyAgainView;
  private View tvToPayView;
  private View tvEvaluateView;
  private View tvDeleteView;
  private View llContactPhoneView;
  private View llContactServiceView;
  private View tvDoingWuliuView;
  private View tvWuliu01View;
  private View tvWuliu02View;
  private View tvModifyAddressView;
  private View tvBuyNowView;

  /**
   * Uses the window's decor view as the root, so the ids are searched over the whole window; the
   * activity's content view must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; each lookup throws
   * IllegalStateException when its id is absent, and the quoted string names the field or method
   * in that message.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each lookup; a click-bound view is copied into its own field before the next
    // lookup overwrites this local.
    View view;
    // findRequiredView followed by castView is used where the same view also needs a listener;
    // castView throws if iv_back is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous accepted click has run. That gate is shared by all such listeners, so two quick
    // taps on different buttons give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // orderTitleBg is looked up as a plain View with no cast, so any view type is accepted for
    // orderTitle_bg.
    target.orderTitleBg = Utils.findRequiredView(source, R.id.orderTitle_bg, "field 'orderTitleBg'");
    target.mSlv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'mSlv'", NestedScrollView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mIvPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'mIvPayStatus'", ImageView.class);
    target.mTvPayCountdown = Utils.findRequiredViewAsType(source, R.id.tv_pay_countdown, "field 'mTvPayCountdown'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
    target.mTvOrderMore = Utils.findRequiredViewAsType(source, R.id.tv_order_more, "field 'mTvOrderMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'mTvBuyAgain' and method 'onViewClicked'");
    target.mTvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'mTvBuyAgain'", TextView.class);
    tvBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate' and method 'onViewClicked'");
    target.mTvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_address_layout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rl_address_layout'", RelativeLayout.class);
    target.mOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.order_pay_price, "field 'mOrderPayPrice'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "field 'mLlContactService' and method 'onViewClicked'");
    target.mLlContactService = Utils.castView(view, R.id.ll_contact_service, "field 'mLlContactService'", LinearLayout.class);
    llContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_phone, "field 'mLlContactPhone' and method 'onViewClicked'");
    target.mLlContactPhone = Utils.castView(view, R.id.ll_contact_phone, "field 'mLlContactPhone'", LinearLayout.class);
    llContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_sn, "field 'mCopyOrderSn' and method 'onViewClicked'");
    target.mCopyOrderSn = Utils.castView(view, R.id.copy_order_sn, "field 'mCopyOrderSn'", TextView.class);
    copyOrderSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These status layouts are bound as RelativeLayout; each lookup throws if its id is absent or
    // the view is of another type.
    target.mRlDoingLayout = Utils.findRequiredViewAsType(source, R.id.rl_doing_layout, "field 'mRlDoingLayout'", RelativeLayout.class);
    target.rlYiguanbi = Utils.findRequiredViewAsType(source, R.id.rl_yiguanbi, "field 'rlYiguanbi'", RelativeLayout.class);
    target.rlDaishouhuo = Utils.findRequiredViewAsType(source, R.id.rl_daishouhuo, "field 'rlDaishouhuo'", RelativeLayout.class);
    target.rlDaifukuan = Utils.findRequiredViewAsType(source, R.id.rl_daifukuan, "field 'rlDaifukuan'", RelativeLayout.class);
    target.rlYiwancheng = Utils.findRequiredViewAsType(source, R.id.rl_yiwancheng, "field 'rlYiwancheng'", RelativeLayout.class);
    target.rlDaifahuo = Utils.findRequiredViewAsType(source, R.id.rl_daifahuo, "field 'rlDaifahuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLimit1 = Utils.findRequiredViewAsType(source, R.id.limit1, "field 'mLimit1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a listener: the description names just the method and no
    // activity field receives them, so the activity reaches them only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sure_get, "method 'onViewClicked'");
    tvSureGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doing_wuliu, "method 'onViewClicked'");
    tvDoingWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu_01, "method 'onViewClicked'");
    tvWuliu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu_02, "method 'onViewClicked'");
    tvWuliu02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onViewClicked'");
    tvModifyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the activity's fields can still be cleared after
    // this.target is nulled.
    OrderDetailActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null.
    target.mIvBack = null;
    target.titleName = null;
    target.orderTitleBg = null;
    target.mSlv = null;
    target.mRl = null;
    target.mTvPayStatus = null;
    target.mIvPayStatus = null;
    target.mTvPayCountdown = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvOrderSn = null;
    target.mTvOrderMore = null;
    target.mTvBuyAgain = null;
    target.mTvEvaluate = null;
    target.rl_address_layout = null;
    target.mOrderPayPrice = null;
    target.rlTitle = null;
    target.mLlContactService = null;
    target.mLlContactPhone = null;
    target.mCopyOrderSn = null;
    target.mRlDoingLayout = null;
    target.rlYiguanbi = null;
    target.rlDaishouhuo = null;
    target.rlDaifukuan = null;
    target.rlYiwancheng = null;
    target.rlDaifahuo = null;
    target.mTvToPay = null;
    target.mLimit1 = null;
    target.mTvDelete = null;

    // Each anonymous listener holds the activity, so clearing it stops a view that outlives the
    // activity from keeping it reachable. Every field here is non-null, because the constructor
    // either set all of them or threw.
    copyOrderSnView.setOnClickListener(null);
    copyOrderSnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureGetView.setOnClickListener(null);
    tvSureGetView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvBuyAgainView.setOnClickListener(null);
    tvBuyAgainView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llContactPhoneView.setOnClickListener(null);
    llContactPhoneView = null;
    llContactServiceView.setOnClickListener(null);
    llContactServiceView = null;
    tvDoingWuliuView.setOnClickListener(null);
    tvDoingWuliuView = null;
    tvWuliu01View.setOnClickListener(null);
    tvWuliu01View = null;
    tvWuliu02View.setOnClickListener(null);
    tvWuliu02View = null;
    tvModifyAddressView.setOnClickListener(null);
    tvModifyAddressView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
  }
}
