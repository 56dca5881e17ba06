/*
 * Connects LoginActivity's fields to the views of its window and sends every bound click to the
 * activity's single onViewClicked handler, which tells the sources apart by the view passed in.
 * The constructor looks up each view by id, casts it into the matching field and keeps a private
 * reference to every clickable view. unbind() later nulls those fields and removes the listeners.
 * The binding holds the activity until unbind() runs, so unbind() must be called when the views go
 * away, and only once.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

import com.velnetia.yihao.widgit.DeleteEditText;

/**
 * Binds LoginActivity's views and routes the clicks to onViewClicked; unbind() undoes this and may
 * be called only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call to unbind() is detected.
   */
  private LoginActivity target;

  /**
   * These references are kept only so unbind() can detach their listeners. The WeChat, QQ and back
   * views are bound for clicks alone and get no activity field.
   */
  private View btnLoginView;
  private View btnLoginOtherView;
  private View wechatLoginView;
  private View tvAgreeView;
  private View tvPrivacyView;
  private View qqLoginView;
  private View cbAgreeView;
  private View ivBackMobileView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given type. The
    // quoted text only names the field in that error.
    target.mLlOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'mLlOtherLogin'", LinearLayout.class);
    target.mTvSpinnerText = Utils.findRequiredViewAsType(source, R.id.tv_spinner_text, "field 'mTvSpinnerText'", TextView.class);
    target.mLlSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_spinner_layout, "field 'mLlSpinnerLayout'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ev_account, "field 'etPhone'", DeleteEditText.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.de_invitation_code, "field 'invitationCode'", DeleteEditText.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'errorHint'", TextView.class);
    // From here on, each clickable view is found first, then cast into its field, then given a
    // listener. The same view object is stored for unbind().
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // A debouncing listener, so a second tap that arrives before the first is handled is dropped
    // instead of reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_other, "field 'mBtnLoginOther' and method 'onViewClicked'");
    target.mBtnLoginOther = Utils.castView(view, R.id.btn_login_other, "field 'mBtnLoginOther'", Button.class);
    btnLoginOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'mCbAgree' and method 'onViewClicked'");
    target.mCbAgree = Utils.castView(view, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is bound for this view; it only forwards its click.
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onViewClicked'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_mobile, "method 'onViewClicked'");
    ivBackMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Enforces the one-call rule: after the first call target is null, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.mLlOtherLogin = null;
    target.mTvSpinnerText = null;
    target.mLlSpinnerLayout = null;
    target.etPhone = null;
    target.invitationCode = null;
    target.errorHint = null;
    target.mBtnLogin = null;
    target.mBtnLoginOther = null;
    target.mTvAgree = null;
    target.mCbAgree = null;
    target.mTvPrivacy = null;

    // Each listener reaches the activity through target, so removing the listeners breaks that
    // link from the views back to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginOtherView.setOnClickListener(null);
    btnLoginOtherView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    ivBackMobileView.setOnClickListener(null);
    ivBackMobileView = null;
  }
}
