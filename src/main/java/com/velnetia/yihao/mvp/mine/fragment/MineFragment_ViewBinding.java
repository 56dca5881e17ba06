/*
 * Connects MineFragment's annotated view fields and its onViewClicked handler to the views in an
 * inflated layout, and later undoes that connection. The constructor looks up each id under source
 * with required lookups and casts it to the field's type. For each clickable id it installs a
 * debouncing listener that forwards to target.onViewClicked. Each clickable view is also kept in a
 * field here so unbind can remove its listener. unbind may run only once; it clears the fragment's
 * fields and every stored listener.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the fragment has no field for
   * three of them.
   */
  private View mMineVarView;
  private View mMineIdentifyView;
  private View mMineCouponView;
  private View mMineShoppingCartView;
  private View mMineAttentionView;
  private View mMineSettingView;
  private View mCheckAllOrderView;
  private View mMemberCenterView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mine_var, "field 'mMineVar' and method 'onViewClicked'");
    target.mMineVar = Utils.castView(view, R.id.mine_var, "field 'mMineVar'", CircleImageView.class);
    mMineVarView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mMineNickname'", TextView.class);
    target.mMineLvImg = Utils.findRequiredViewAsType(source, R.id.mine_lv_img, "field 'mMineLvImg'", ImageView.class);
    target.mMineLv = Utils.findRequiredViewAsType(source, R.id.mine_lv, "field 'mMineLv'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", TextView.class);
    target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_identify, "field 'mMineIdentify' and method 'onViewClicked'");
    target.mMineIdentify = Utils.castView(view, R.id.mine_identify, "field 'mMineIdentify'", LinearLayout.class);
    mMineIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon, "field 'mMineCoupon' and method 'onViewClicked'");
    target.mMineCoupon = Utils.castView(view, R.id.mine_coupon, "field 'mMineCoupon'", LinearLayout.class);
    mMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_shopping_cart, "field 'mMineShoppingCart' and method 'onViewClicked'");
    target.mMineShoppingCart = Utils.castView(view, R.id.mine_shopping_cart, "field 'mMineShoppingCart'", LinearLayout.class);
    mMineShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_attention, "field 'mMineAttention' and method 'onViewClicked'");
    target.mMineAttention = Utils.castView(view, R.id.mine_attention, "field 'mMineAttention'", LinearLayout.class);
    mMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_order_icons = Utils.findRequiredViewAsType(source, R.id.rv_order_icons, "field 'rv_order_icons'", RecyclerView.class);
    target.mMineServes = Utils.findRequiredViewAsType(source, R.id.mine_serves, "field 'mMineServes'", RecyclerView.class);
    // Settings, all orders and member center bind only a listener, with no field assigned on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    mMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_check_all_order, "method 'onViewClicked'");
    mCheckAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_center, "method 'onViewClicked'");
    mMemberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after unbind.
    target.mMineVar = null;
    target.mMineNickname = null;
    target.mMineLvImg = null;
    target.mMineLv = null;
    target.tv_coupon_count = null;
    target.tv_car_count = null;
    target.tv_follow_count = null;
    target.mMineIdentify = null;
    target.mMineCoupon = null;
    target.mMineShoppingCart = null;
    target.mMineAttention = null;
    target.rv_order_icons = null;
    target.mMineServes = null;

    // Removing each listener stops the view from calling back into the fragment once the fields
    // are gone.
    mMineVarView.setOnClickListener(null);
    mMineVarView = null;
    mMineIdentifyView.setOnClickListener(null);
    mMineIdentifyView = null;
    mMineCouponView.setOnClickListener(null);
    mMineCouponView = null;
    mMineShoppingCartView.setOnClickListener(null);
    mMineShoppingCartView = null;
    mMineAttentionView.setOnClickListener(null);
    mMineAttentionView = null;
    mMineSettingView.setOnClickListener(null);
    mMineSettingView = null;
    mCheckAllOrderView.setOnClickListener(null);
    mCheckAllOrderView = null;
    mMemberCenterView.setOnClickListener(null);
    mMemberCenterView = null;
  }
}
