/*
 * Connects LiveRoomHomeFragment to its layout in two ways. Fifteen views are assigned to the
 * fragment's fields. Thirteen views get debounced click listeners that all call
 * target.onViewClicked, and five of those thirteen are also fields. The clickable views are kept
 * in this object's own fields so that unbind can detach their listeners after it has cleared the
 * fragment's fields. A binding serves one target and can be unbound only once.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;

public class LiveRoomHomeFragment_ViewBinding implements Unbinder {
  private LiveRoomHomeFragment target;

  /**
   * These references let unbind remove each listener without going through the fragment's fields,
   * which unbind nulls first.
   */
  private View viewLlEvaluate;

  private View viewIvLiveBuySpree;

  private View viewLlLike;

  private View viewRlUnpaidOrder;

  private View viewIvCouponList;

  private View viewFlLiveBuycar;

  private View viewLlCommunication;

  private View viewLlShare;

  private View viewLlService;

  private View viewLlScreenshot;

  private View viewLlLiveGrade;

  private View viewTvStrategy;

  private View viewLlMore;

  public LiveRoomHomeFragment_ViewBinding(final LiveRoomHomeFragment target, View source) {
    this.target = target;

    // Reused for each lookup, so the listener a view gets is set right after that view is looked
    // up and stored.
    View view;
    // Lookup and cast are split because the same view is needed both for the field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'mLlEvaluate' and method 'onViewClicked'");
    target.mLlEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'mLlEvaluate'", LinearLayout.class);
    viewLlEvaluate = view;
    // ButterKnife's debouncing listeners share one gate. A click on any of them blocks further
    // debounced clicks until the main thread runs the reset it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with the clicked view, so onViewClicked has
        // to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_buy_spree, "field 'mIvLiveBuySpree' and method 'onViewClicked'");
    target.mIvLiveBuySpree = Utils.castView(view, R.id.iv_live_buy_spree, "field 'mIvLiveBuySpree'", ImageView.class);
    viewIvLiveBuySpree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvLiveLike = Utils.findRequiredViewAsType(source, R.id.tv_live_like, "field 'mTvLiveLike'", TextView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'mIvLike' and method 'onViewClicked'");
    // The view with id ll_like must be an ImageView, or castView throws.
    target.mIvLike = Utils.castView(view, R.id.ll_like, "field 'mIvLike'", ImageView.class);
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read by the fragment and get no listener, so no extra reference is kept
    // for them.
    target.rv_notices = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'rv_notices'", RecyclerView.class);
    target.rl_come_layout = Utils.findRequiredViewAsType(source, R.id.rl_come_layout, "field 'rl_come_layout'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.mTvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'mTvWaitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unpaid_order, "field 'mRlUnpaidOrder' and method 'onViewClicked'");
    target.mRlUnpaidOrder = Utils.castView(view, R.id.rl_unpaid_order, "field 'mRlUnpaidOrder'", RelativeLayout.class);
    viewRlUnpaidOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_list, "field 'mIvCouponList' and method 'onViewClicked'");
    target.mIvCouponList = Utils.castView(view, R.id.iv_coupon_list, "field 'mIvCouponList'", ImageView.class);
    viewIvCouponList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_im_head = Utils.findRequiredViewAsType(source, R.id.iv_im_head, "field 'iv_im_head'", ImageView.class);
    target.ll_more_view = Utils.findRequiredViewAsType(source, R.id.ll_more_view, "field 'll_more_view'", LinearLayout.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'mHeartLayout'", PeriscopeLayout.class);
    // This view and the seven after it only forward clicks and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.fl_live_buycar, "method 'onViewClicked'");
    viewFlLiveBuycar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_communication, "method 'onViewClicked'");
    viewLlCommunication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screenshot, "method 'onViewClicked'");
    viewLlScreenshot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_grade, "method 'onViewClicked'");
    viewLlLiveGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy, "method 'onViewClicked'");
    viewTvStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomHomeFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEvaluate = null;
    target.mIvLiveBuySpree = null;
    target.mTvPoint = null;
    target.mTvLiveLike = null;
    target.mRlMessage = null;
    target.mIvLike = null;
    target.rv_notices = null;
    target.rl_come_layout = null;
    target.tv_user_name = null;
    target.mTvWaitTime = null;
    target.mRlUnpaidOrder = null;
    target.mIvCouponList = null;
    target.iv_im_head = null;
    target.ll_more_view = null;
    target.mHeartLayout = null;

    // This works after the fields above are nulled because it uses this object's own references.
    // Removing the listeners drops their reference to the fragment.
    viewLlEvaluate.setOnClickListener(null);
    viewLlEvaluate = null;
    viewIvLiveBuySpree.setOnClickListener(null);
    viewIvLiveBuySpree = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewRlUnpaidOrder.setOnClickListener(null);
    viewRlUnpaidOrder = null;
    viewIvCouponList.setOnClickListener(null);
    viewIvCouponList = null;
    viewFlLiveBuycar.setOnClickListener(null);
    viewFlLiveBuycar = null;
    viewLlCommunication.setOnClickListener(null);
    viewLlCommunication = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlScreenshot.setOnClickListener(null);
    viewLlScreenshot = null;
    viewLlLiveGrade.setOnClickListener(null);
    viewLlLiveGrade = null;
    viewTvStrategy.setOnClickListener(null);
    viewTvStrategy = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
  }
}
