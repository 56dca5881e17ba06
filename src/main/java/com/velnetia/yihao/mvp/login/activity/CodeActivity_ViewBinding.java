/*
 * Connects CodeActivity's layout views to its fields and sends clicks on the resend button, the
 * login button and the no-code text to onViewClicked. The constructor finds each view by id and
 * fails if a view is missing or has the wrong type. It keeps the three clickable views so that
 * unbind can remove their listeners and set every bound field back to null.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.CountdownButton;
import com.velnetia.yihao.widgit.DeleteEditText;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View cbCodeAgainView;

  private View btnLoginView;

  private View tvNoCodeView;

  public CodeActivity_ViewBinding(CodeActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEvAccount = Utils.findRequiredViewAsType(source, R.id.ev_account, "field 'mEvAccount'", DeleteEditText.class);
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.de_invitation_code, "field 'mInvitationCode'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_code_again, "field 'mCbCodeAgain' and method 'onViewClicked'");
    target.mCbCodeAgain = Utils.castView(view, R.id.cb_code_again, "field 'mCbCodeAgain'", CountdownButton.class);
    cbCodeAgainView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, which
    // limits duplicate login or resend requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'errorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'mTvNoCode' and method 'onViewClicked'");
    target.mTvNoCode = Utils.castView(view, R.id.tv_no_code, "field 'mTvNoCode'", TextView.class);
    tvNoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEvAccount = null;
    target.mInvitationCode = null;
    target.mCbCodeAgain = null;
    target.errorHint = null;
    target.mBtnLogin = null;
    target.mTvNoCode = null;

    // The listeners are removed so that the views no longer refer to the activity after unbinding.
    cbCodeAgainView.setOnClickListener(null);
    cbCodeAgainView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvNoCodeView.setOnClickListener(null);
    tvNoCodeView = null;
  }
}
