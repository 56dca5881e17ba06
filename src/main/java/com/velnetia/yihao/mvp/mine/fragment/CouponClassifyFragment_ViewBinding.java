/*
 * ButterKnife binder that looks up the coupon fragment's list, refresh layout and empty layout by
 * id when it is built, and sets those fields back to null on unbind.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponClassifyFragment_ViewBinding implements Unbinder {
  private CouponClassifyFragment target;

  public CouponClassifyFragment_ViewBinding(CouponClassifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated layout or has the wrong
    // type, and the quoted field name is used in that error.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponClassifyFragment target = this.target;
    // A second unbind throws, because the target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mTkrefresh = null;
    target.ll_empty = null;
  }
}
