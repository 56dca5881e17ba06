/*
 * Looks up the activity's views by id, stores them in its annotated fields and sends five
 * clickable views to onViewClicked. Each lookup is required and throws when the id is absent, so
 * binding must follow setting the content view. unbind undoes this: it clears the fields and
 * removes the listeners, and it can run only once.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.DeleteEditText;

public class OtherReasonActivity_ViewBinding implements Unbinder {
  private OtherReasonActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View view7f0901eb;

  private View view7f0903b5;

  private View view7f090287;

  private View view7f0902c3;

  private View view7f0900a1;

  public OtherReasonActivity_ViewBinding(OtherReasonActivity target) {
    // This form binds against the window's decor view, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public OtherReasonActivity_ViewBinding(final OtherReasonActivity target, View source) {
    this.target = target;

    View view;
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", DeleteEditText.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mLlImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'mLlImgs'", LinearLayout.class);
    // iv_add_img is both a field and a click target, so it is found once, cast to ImageView and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'mIvAddImg' and method 'onViewClicked'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    view7f0901eb = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product, "method 'onViewClicked'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onViewClicked'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onViewClicked'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherReasonActivity target = this.target;
    // A second call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsImg = null;
    target.mTvProductTitle = null;
    target.mTvPrice = null;
    target.mTvMoney = null;
    target.mEtContent = null;
    target.mTvService = null;
    target.mTvReason = null;
    target.mLlImgs = null;
    target.mIvAddImg = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
