/*
 * Connects a SecuritySettingActivity to its layout. Each required view is looked up by id in a
 * source view and written into a field of the activity, and the send-code and submit buttons both
 * go to the single onViewClicked handler. unbind undoes this by nulling the fields and detaching
 * both click listeners, and it can succeed only once per binding.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.CountButton;
import com.velnetia.yihao.widgit.DeleteEditText;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  private SecuritySettingActivity target;

  /**
   * These view fields are kept only so that unbind can detach the click listeners; this one holds
   * the send-code button and the next one holds the submit button.
   */
  private View view7f080024;

  private View view7f080025;

  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mDePhone = Utils.findRequiredViewAsType(source, R.id.de_phone, "field 'mDePhone'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", CountButton.class);
    view7f080024 = view;
    // Both buttons call the same handler, so onViewClicked has to tell them apart by the view it
    // receives; the debouncing listener drops a repeat click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrorHintPhone = Utils.findRequiredViewAsType(source, R.id.tv_error_hint_phone, "field 'mTvErrorHintPhone'", TextView.class);
    target.mDeCode = Utils.findRequiredViewAsType(source, R.id.de_code, "field 'mDeCode'", DeleteEditText.class);
    target.mDeInvitationCode = Utils.findRequiredViewAsType(source, R.id.de_invitation_code, "field 'mDeInvitationCode'", DeleteEditText.class);
    target.mTvErrorHintCode = Utils.findRequiredViewAsType(source, R.id.tv_error_hint_code, "field 'mTvErrorHintCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f080025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySettingActivity target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDePhone = null;
    target.mBtnSendCode = null;
    target.mTvErrorHintPhone = null;
    target.mDeCode = null;
    target.mDeInvitationCode = null;
    target.mTvErrorHintCode = null;
    target.mBtnSubmit = null;

    view7f080024.setOnClickListener(null);
    view7f080024 = null;
    view7f080025.setOnClickListener(null);
    view7f080025 = null;
  }
}
