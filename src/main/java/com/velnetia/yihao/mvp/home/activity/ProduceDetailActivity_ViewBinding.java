/*
 * Looks up every view the product detail screen uses inside a given root view and assigns each one
 * to a package-visible field of the activity. It also routes clicks from eight views to the
 * activity's single onViewClicked handler. The constructor does all lookups at once and throws if
 * any required id is missing or has the wrong type. unbind reverses that work: it nulls the
 * activity's fields, detaches each click listener and drops the views it holds. The target
 * reference doubles as a bound flag, so unbind can succeed only once per binding.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.RichTextWebView;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;

public class ProduceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set in the constructor and cleared by unbind,
   * which treats null as "already unbound".
   */
  private ProduceDetailActivity target;

  /**
   * These eight view fields exist only so unbind can remove their click listeners later. The back
   * and cart icons are also activity fields, but they are held here too because unbind nulls those
   * fields separately.
   */
  private View ivBackView;

  private View ivBuycarView;

  private View shareProduceView;

  private View viewBackView;

  private View serviceView;

  private View addInCarView;

  private View buyNowView;

  private View moreView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs; otherwise the lookups find nothing and throw.
   */
  public ProduceDetailActivity_ViewBinding(ProduceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The quoted description strings only appear in the
   * exception message when an id is missing or cannot be cast.
   */
  public ProduceDetailActivity_ViewBinding(final ProduceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mProduceBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mProduceBanner'", ViewPager2.class);
    target.mTvProducePrice = Utils.findRequiredViewAsType(source, R.id.tv_produce_price, "field 'mTvProducePrice'", TextView.class);
    target.mRvSafeguard = Utils.findRequiredViewAsType(source, R.id.rv_safeguard, "field 'mRvSafeguard'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mProduceTag = Utils.findRequiredViewAsType(source, R.id.produce_tag, "field 'mProduceTag'", TagFlowLayout.class);
    target.rtwv_goods_detail = Utils.findRequiredViewAsType(source, R.id.rtwv_goods_detail, "field 'rtwv_goods_detail'", RichTextWebView.class);
    target.mRlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'mRlComments'", RecyclerView.class);
    target.mSlv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'mSlv'", NestedScrollView.class);
    // Bound as a plain View, so no type check is made for the title background.
    target.mOrderTitleBg = Utils.findRequiredView(source, R.id.orderTitle_bg, "field 'mOrderTitleBg'");
    // A view that is both a field and a click target is found once, cast separately to ImageView,
    // and then kept in a holder field for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a rapid double tap reaches onViewClicked once. The tapped view is passed
    // through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buycar, "field 'mIvBuycar' and method 'onViewClicked'");
    target.mIvBuycar = Utils.castView(view, R.id.iv_buycar, "field 'mIvBuycar'", ImageView.class);
    ivBuycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleName'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'oldPrice'", TextView.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", TextView.class);
    target.mTvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'mTvCommentSum'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tvGoodsInfoId = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_id, "field 'tvGoodsInfoId'", TextView.class);
    target.tvGoodsInfoMaterial = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_material, "field 'tvGoodsInfoMaterial'", TextView.class);
    target.tvGoodsInfoStyle = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_style, "field 'tvGoodsInfoStyle'", TextView.class);
    target.tvGoodsInfoCircle = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_circle, "field 'tvGoodsInfoCircle'", TextView.class);
    target.tvGoodsInfoSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_size, "field 'tvGoodsInfoSize'", TextView.class);
    target.tvGoodsInfoPlace = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_place, "field 'tvGoodsInfoPlace'", TextView.class);
    // This view and the five after it are click targets only; the activity keeps no field for
    // them, so the holder fields are their only references.
    view = Utils.findRequiredView(source, R.id.ll_share_produce, "method 'onViewClicked'");
    shareProduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_in_car, "method 'onViewClicked'");
    addInCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProduceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProduceBanner = null;
    target.mTvProducePrice = null;
    target.mRvSafeguard = null;
    target.mTvNum = null;
    target.mProduceTag = null;
    target.rtwv_goods_detail = null;
    target.mRlComments = null;
    target.mSlv = null;
    target.mOrderTitleBg = null;
    target.mIvBack = null;
    target.mIvBuycar = null;
    target.mTitleName = null;
    target.oldPrice = null;
    target.tvBannerNum = null;
    target.mTvCommentSum = null;
    target.tv_goods_title = null;
    target.tvGoodsInfoId = null;
    target.tvGoodsInfoMaterial = null;
    target.tvGoodsInfoStyle = null;
    target.tvGoodsInfoCircle = null;
    target.tvGoodsInfoSize = null;
    target.tvGoodsInfoPlace = null;

    // Each anonymous listener captures target, so clearing it stops a late click from calling
    // onViewClicked on an activity whose fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBuycarView.setOnClickListener(null);
    ivBuycarView = null;
    shareProduceView.setOnClickListener(null);
    shareProduceView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    addInCarView.setOnClickListener(null);
    addInCarView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
