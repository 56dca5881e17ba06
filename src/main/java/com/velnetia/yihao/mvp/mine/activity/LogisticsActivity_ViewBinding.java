/*
 * Binds LogisticsActivity's seven view fields by id; unbind sets them all back to null. Each
 * lookup fails at bind time if its id is missing or the view has the wrong type. The one-argument
 * constructor searches the window's decor view, so the content view must be set first.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
    target.mLogisticsSource = Utils.findRequiredViewAsType(source, R.id.logistics_source, "field 'mLogisticsSource'", TextView.class);
    target.mLogisticsSn = Utils.findRequiredViewAsType(source, R.id.logistics_sn, "field 'mLogisticsSn'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Bound as a plain View, because the activity only toggles its visibility.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsImg = null;
    target.mOrderState = null;
    target.mLogisticsSource = null;
    target.mLogisticsSn = null;
    target.mRl = null;
    target.mRefresh = null;
    target.empty = null;
  }
}
