/*
 * Binds EditProfileDetailActivity's content box and character counter from the given root, by
 * default the window's decor view, and throws if either id is missing or of the wrong type.
 * Neither view gets a listener, so unbind only nulls the two fields, and a second call throws.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class EditProfileDetailActivity_ViewBinding implements Unbinder {
  private EditProfileDetailActivity target;

  public EditProfileDetailActivity_ViewBinding(EditProfileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileDetailActivity_ViewBinding(EditProfileDetailActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditProfileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvLimit = null;
  }
}
