/*
 * Binds FeedbackActivity's six view fields by id and routes submit-button clicks to onViewClicked;
 * unbind clears the fields and the click listener. Required lookups fail at bind time if an id is
 * absent or its view has the wrong type, so the layout must contain every id used here.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTlIssueTag = Utils.findRequiredViewAsType(source, R.id.tl_issue_tag, "field 'mTlIssueTag'", TagFlowLayout.class);
    target.mDeContent = Utils.findRequiredViewAsType(source, R.id.de_content, "field 'mDeContent'", DeleteEditText.class);
    target.mTvTextLimit = Utils.findRequiredViewAsType(source, R.id.tv_text_limit, "field 'mTvTextLimit'", TextView.class);
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RecyclerView.class);
    target.mDeContact = Utils.findRequiredViewAsType(source, R.id.de_contact, "field 'mDeContact'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // runs the submit checks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIssueTag = null;
    target.mDeContent = null;
    target.mTvTextLimit = null;
    target.mRlImg = null;
    target.mDeContact = null;
    target.mBtnSubmit = null;

    // Removing the listener releases its reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
