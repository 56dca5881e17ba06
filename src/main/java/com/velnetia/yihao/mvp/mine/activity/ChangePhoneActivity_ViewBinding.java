package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.DeleteEditText;

/**
 * Binds ChangePhoneActivity's view fields to views found under a root view and routes clicks on
 * the four buttons to onViewClicked, and unbind undoes all of it. The one-argument constructor
 * uses the window's decor view as that root, so the activity's content view must already be set.
 * Each listener is ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks before
 * they reach the activity. The four clicked views are kept in fields so unbind can remove their
 * listeners.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewBtnChange;

  private View viewGetCode;

  private View viewBtnNext;

  private View viewBtnSubmit;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // This Utils is ButterKnife's, not com.velnetia.yihao.utils.Utils. Required lookups throw if an
    // id is missing or has another type.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Views that also get a listener are looked up untyped and then cast, so the plain View can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'onViewClicked'");
    target.mBtnChange = Utils.castView(view, R.id.btn_change, "field 'mBtnChange'", Button.class);
    viewBtnChange = view;
    // All four buttons share onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'mTvPhone1'", TextView.class);
    target.mEdOldPhone = Utils.findRequiredViewAsType(source, R.id.ed_old_phone, "field 'mEdOldPhone'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.cb_get_code, "field 'mGetCode'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDeNewPhoneCode = Utils.findRequiredViewAsType(source, R.id.de_new_phone_code, "field 'mDeNewPhoneCode'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvPhone = null;
    target.mBtnChange = null;
    target.mLl1 = null;
    target.mTvPhone1 = null;
    target.mEdOldPhone = null;
    target.mGetCode = null;
    target.mDeNewPhoneCode = null;
    target.mBtnSubmit = null;
    target.mLlSubmit = null;
    target.mBtnNext = null;
    target.mLl2 = null;

    // Each listener holds the target, so removing the listeners cuts the link from the views back
    // to the activity.
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
