/*
 * Binds LivingInterfaceActivity's layout views. The constructor looks up each required id under a
 * source view, stores typed views in the activity's fields, and attaches debouncing listeners that
 * route clicks on eight views to the activity's single onViewClicked method. Those eight views are
 * also kept in this object's fields, four of them only here because the activity gets no field for
 * them. unbind nulls the activity's fields, removes the eight listeners and throws if called a
 * second time.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivingInterfaceActivity_ViewBinding implements Unbinder {
  private LivingInterfaceActivity target;

  private View tvFocusView;

  private View ivCloseView;

  private View btnFocusView;

  private View chatLayoutView;

  private View btnPlaybackView;

  private View rlBackView;

  private View rlEmptyLayoutView;

  private View tvAdviceView;

  public LivingInterfaceActivity_ViewBinding(LivingInterfaceActivity target) {
    // The window's decor view is the search root, so setContentView must have run before this
    // constructor or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LivingInterfaceActivity_ViewBinding(final LivingInterfaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast together: a missing id or a view of another
    // class throws IllegalStateException quoting the description, so every id bound here must
    // exist in the layout the activity inflates.
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txCloudVideoView, "field 'txCloudVideoView'", TXCloudVideoView.class);
    // A view that is both a field and a click target is found untyped first, then cast for the
    // activity field, and the raw view is saved in tvFocusView so unbind can still reach it after
    // the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onViewClicked'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    tvFocusView = view;
    // Every listener here calls the same onViewClicked, which receives the clicked view and so
    // must branch on its id; the debouncing base class ignores a click that arrives while a
    // previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFinished = Utils.findRequiredViewAsType(source, R.id.ll_finished, "field 'mLlFinished'", LinearLayout.class);
    target.mLiveRoomVp = Utils.findRequiredViewAsType(source, R.id.live_room_vp, "field 'mLiveRoomVp'", ViewPager.class);
    target.mIvVar = Utils.findRequiredViewAsType(source, R.id.iv_var, "field 'mIvVar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The id bound here is roomId rather than a tv_-prefixed id, so a rename in the layout has to
    // be matched on this line.
    target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mTvRoomId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'mTvLiveNum'", TextView.class);
    // rl_order_to_pay and fl_top_layout are bound with findRequiredView and no cast, so the
    // activity fields hold them as View and any view class in the layout is accepted.
    target.rl_order_to_pay = Utils.findRequiredView(source, R.id.rl_order_to_pay, "field 'rl_order_to_pay'");
    target.mIvLoadingBg = Utils.findRequiredViewAsType(source, R.id.iv_loading_bg, "field 'mIvLoadingBg'", ImageView.class);
    target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'mTvViewerCount'", TextView.class);
    target.mCivAuthorVar = Utils.findRequiredViewAsType(source, R.id.civ_author_var, "field 'mCivAuthorVar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'mBtnFocus' and method 'onViewClicked'");
    target.mBtnFocus = Utils.castView(view, R.id.btn_focus, "field 'mBtnFocus'", TextView.class);
    btnFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_top_layout = Utils.findRequiredView(source, R.id.fl_top_layout, "field 'fl_top_layout'");
    target.mLlChatLayout = Utils.findRequiredViewAsType(source, R.id.ll_chat_layout, "field 'mLlChatLayout'", LinearLayout.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // Setting a listener on the whole chat layout only catches clicks that no child view consumes;
    // such clicks reach onViewClicked like the buttons do.
    view = Utils.findRequiredView(source, R.id.chat_layout, "field 'mChatLayout' and method 'onViewClicked'");
    target.mChatLayout = Utils.castView(view, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views carry only a click handler: the description names just the method,
    // nothing is written into the activity, and the field on this binding is the only reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_playback, "method 'onViewClicked'");
    btnPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empty_layout, "method 'onViewClicked'");
    rlEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice, "method 'onViewClicked'");
    tvAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivingInterfaceActivity target = this.target;
    // target is nulled before any clearing, so a repeated unbind throws here rather than running
    // the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind the activity no longer holds
    // these views.
    target.txCloudVideoView = null;
    target.mTvFocus = null;
    target.mLlFinished = null;
    target.mLiveRoomVp = null;
    target.mIvVar = null;
    target.mTvName = null;
    target.mTvRoomId = null;
    target.mIvClose = null;
    target.mTvLiveNum = null;
    target.rl_order_to_pay = null;
    target.mIvLoadingBg = null;
    target.iv_goods_img = null;
    target.tv_goods_title = null;
    target.tv_price = null;
    target.mTvAuthorName = null;
    target.mTvViewerCount = null;
    target.mCivAuthorVar = null;
    target.mBtnFocus = null;
    target.fl_top_layout = null;
    target.mLlChatLayout = null;
    target.mTvNickname = null;
    target.mChatLayout = null;

    // Listeners are removed through the saved views because the four method-only bindings have no
    // activity field to reach them, and each removed listener held a reference to the activity.
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnFocusView.setOnClickListener(null);
    btnFocusView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    btnPlaybackView.setOnClickListener(null);
    btnPlaybackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlEmptyLayoutView.setOnClickListener(null);
    rlEmptyLayoutView = null;
    tvAdviceView.setOnClickListener(null);
    tvAdviceView = null;
  }
}
