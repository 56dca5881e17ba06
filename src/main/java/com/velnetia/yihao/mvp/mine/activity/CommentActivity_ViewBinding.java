/*
 * Binds CommentActivity's annotated views and its click method. The constructor finds each
 * required id under the source view and assigns it to the matching field. On the five clickable
 * views it installs a debouncing listener that forwards to onViewClicked. It keeps its own
 * references to those five views so that unbind can detach their listeners, and unbind clears
 * every field; a second call throws.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CommentActivity target;

  private View mLl1View;
  private View mLl2View;
  private View mLl3View;
  private View mCbView;
  private View mBtnSubmitView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Clickable views are looked up untyped first so that the raw view can be kept for unbind and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    mLl1View = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLl2' and method 'onViewClicked'");
    target.mLl2 = Utils.castView(view, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    mLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'mLl3' and method 'onViewClicked'");
    target.mLl3 = Utils.castView(view, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    mLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", DeleteEditText.class);
    // The checkbox also routes through onViewClicked, which flips its selected state.
    view = Utils.findRequiredView(source, R.id.cb, "field 'mCb' and method 'onViewClicked'");
    target.mCb = Utils.castView(view, R.id.cb, "field 'mCb'", CheckBox.class);
    mCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbProduct = Utils.findRequiredViewAsType(source, R.id.sb_product, "field 'mSbProduct'", StarBar.class);
    target.mLimit2 = Utils.findRequiredViewAsType(source, R.id.limit2, "field 'mLimit2'", TextView.class);
    target.mSbLogistics = Utils.findRequiredViewAsType(source, R.id.sb_logistics, "field 'mSbLogistics'", StarBar.class);
    target.mLimit3 = Utils.findRequiredViewAsType(source, R.id.limit3, "field 'mLimit3'", TextView.class);
    target.mSbService = Utils.findRequiredViewAsType(source, R.id.sb_service, "field 'mSbService'", StarBar.class);
    // Submit goes through the same debounced path, so a double tap sends one submit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RecyclerView.class);
    // The tag layout has no click binding; its selection is handled by the listener set in
    // getCommentLabelSuccess.
    target.evaluateTag = Utils.findRequiredViewAsType(source, R.id.tl_evaluate_tag, "field 'evaluateTag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the object counts as unbound from this point.
    this.target = null;

    target.mIvGoodsImg = null;
    target.mTvProductTitle = null;
    target.mTvPrice = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mEtContent = null;
    target.mCb = null;
    target.mSbProduct = null;
    target.mLimit2 = null;
    target.mSbLogistics = null;
    target.mLimit3 = null;
    target.mSbService = null;
    target.mBtnSubmit = null;
    target.mRlImg = null;
    target.evaluateTag = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // forwarding callbacks.
    mLl1View.setOnClickListener(null);
    mLl1View = null;
    mLl2View.setOnClickListener(null);
    mLl2View = null;
    mLl3View.setOnClickListener(null);
    mLl3View = null;
    mCbView.setOnClickListener(null);
    mCbView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
