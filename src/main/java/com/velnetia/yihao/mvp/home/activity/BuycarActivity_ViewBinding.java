/*
 * Binds the annotated view fields of BuycarActivity by looking up their ids in a root view, and
 * wires the select-all checkbox and the bottom button to onViewClicked. unbind clears the fields
 * and both listeners. The constructor must run before the activity uses these fields, and unbind
 * may run only once.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuycarActivity_ViewBinding implements Unbinder {
  private BuycarActivity target;

  private View view7f0900b4;

  private View view7f09007a;

  public BuycarActivity_ViewBinding(BuycarActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuycarActivity_ViewBinding(final BuycarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in the message.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    // Views that have a click method are found first and cast in a separate step, and each is kept
    // in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.cbSelectAll, "field 'mCbSelectAll' and method 'onViewClicked'");
    target.mCbSelectAll = Utils.castView(view, R.id.cbSelectAll, "field 'mCbSelectAll'", CheckBox.class);
    view7f0900b4 = view;
    // The debouncing listener drops a click that follows the previous one too quickly; both bound
    // views go to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectAlL = Utils.findRequiredViewAsType(source, R.id.tvSelectAlL, "field 'mTvSelectAlL'", TextView.class);
    target.mTvTotalLabel = Utils.findRequiredViewAsType(source, R.id.t1, "field 'mTvTotalLabel'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = Utils.castView(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuycarActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mRefresh = null;
    target.mEmpty = null;
    target.mCbSelectAll = null;
    target.mTvSelectAlL = null;
    target.mTvTotalLabel = null;
    target.mTvSum = null;
    target.mBtCommit = null;
    target.mRlBottom = null;

    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
