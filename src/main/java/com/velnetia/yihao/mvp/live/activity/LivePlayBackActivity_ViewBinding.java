/*
 * Binds the player view, no-data view and loading image to the playback activity, and sends
 * close-button clicks to onViewClicked through a debouncing listener. unbind clears those fields,
 * removes the click listener, and throws if called again.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayBackActivity_ViewBinding implements Unbinder {
  private LivePlayBackActivity target;

  /**
   * Kept only so unbind can detach the close button's listener, because the activity has no field
   * for that view.
   */
  private View viewIvClose;

  public LivePlayBackActivity_ViewBinding(LivePlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayBackActivity_ViewBinding(final LivePlayBackActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TXCloudVideoView.class);
    // Stored as a plain View, matching the field type, so no cast is needed.
    target.tv_not_data = Utils.findRequiredView(source, R.id.tv_not_data, "field 'tv_not_data'");
    target.iv_loading_bg = Utils.findRequiredViewAsType(source, R.id.iv_loading_bg, "field 'iv_loading_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tv_not_data = null;
    target.iv_loading_bg = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
