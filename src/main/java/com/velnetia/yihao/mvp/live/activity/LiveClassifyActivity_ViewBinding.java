/*
 * Looks up the tag flow layout in the activity's view tree and stores it on the activity, then
 * clears that reference on unbind. Unbinding a second time throws, because the target is set to
 * null on the first call.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

public class LiveClassifyActivity_ViewBinding implements Unbinder {
  private LiveClassifyActivity target;

  public LiveClassifyActivity_ViewBinding(LiveClassifyActivity target) {
    // The one-argument form binds against the window's decor view, so the whole content tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public LiveClassifyActivity_ViewBinding(LiveClassifyActivity target, View source) {
    this.target = target;

    target.mTlLiveClassifyTag = Utils.findRequiredViewAsType(source, R.id.tl_live_classify_tag, "field 'mTlLiveClassifyTag'", TagFlowLayout1.class);
  }

  @Override
  public void unbind() {
    LiveClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlLiveClassifyTag = null;
  }
}
