/*
 * Connects OrderQuestionCenterActivity's annotated fields and its click method to the views of a
 * layout, and undoes that on unbind. The constructor looks up each view by id, assigns it to the
 * matching field, and wires both feedback rows to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners so the activity no longer holds the views. The
 * one-argument constructor searches the window's decor view.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.RichTextWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderQuestionCenterActivity_ViewBinding implements Unbinder {
  private OrderQuestionCenterActivity target;

  /**
   * Kept apart from the activity field, which unbind nulls first, so the click listener can still
   * be removed afterwards.
   */
  private View llUsefulView;

  private View llTrashyView;

  @UiThread
  public OrderQuestionCenterActivity_ViewBinding(OrderQuestionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQuestionCenterActivity_ViewBinding(final OrderQuestionCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, quoting the
    // field name in the message, so a layout mismatch fails at bind time.
    target.mRlIssue = Utils.findRequiredViewAsType(source, R.id.rl_issue, "field 'mRlIssue'", RecyclerView.class);
    target.mIssueDetailContent = Utils.findRequiredViewAsType(source, R.id.issue_detail_content, "field 'mIssueDetailContent'", RichTextWebView.class);
    target.mLlIssueDetail = Utils.findRequiredViewAsType(source, R.id.ll_issue_detail, "field 'mLlIssueDetail'", LinearLayout.class);
    target.mTkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'mTkrefresh'", SmartRefreshLayout.class);
    target.tvIssueName = Utils.findRequiredViewAsType(source, R.id.tv_issue_name, "field 'tvIssueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_useful, "field 'llUseful' and method 'onViewClicked'");
    target.llUseful = Utils.castView(view, R.id.ll_useful, "field 'llUseful'", LinearLayout.class);
    llUsefulView = view;
    // The debouncing listener drops a tap that lands right after one it has just handled, so a
    // quick double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trashy, "field 'llTrashy' and method 'onViewClicked'");
    target.llTrashy = Utils.castView(view, R.id.ll_trashy, "field 'llTrashy'", LinearLayout.class);
    llTrashyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQuestionCenterActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlIssue = null;
    target.mIssueDetailContent = null;
    target.mLlIssueDetail = null;
    target.mTkrefresh = null;
    target.tvIssueName = null;
    target.llUseful = null;
    target.llTrashy = null;

    llUsefulView.setOnClickListener(null);
    llUsefulView = null;
    llTrashyView.setOnClickListener(null);
    llTrashyView = null;
  }
}
