/*
 * ButterKnife binder for IdentifyOnlineActivity: the constructor finds every annotated view in the
 * source view, stores each in the activity's field and gives the six clickable icons a debouncing
 * listener that calls onViewClicked. The clickable views are also kept here, so unbind can detach
 * their listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class IdentifyOnlineActivity_ViewBinding implements Unbinder {
  private IdentifyOnlineActivity target;

  private View ivVoiceView;

  private View ivFaceView;

  private View ivAddImgView;

  private View ivImgView;

  private View ivCameraView;

  private View ivVideoView;

  @UiThread
  public IdentifyOnlineActivity_ViewBinding(IdentifyOnlineActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyOnlineActivity_ViewBinding(final IdentifyOnlineActivity target, View source) {
    this.target = target;

    View view;
    // Plain required lookups with no listener; a missing id or a view of the wrong type throws
    // during binding.
    target.ivExpert = Utils.findRequiredViewAsType(source, R.id.iv_expert, "field 'ivExpert'", ImageView.class);
    target.cvHeader = Utils.findRequiredViewAsType(source, R.id.limit1, "field 'cvHeader'", CardView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    // Clickable views are first fetched as plain views, so the same instance can be kept for
    // unbind and given a listener, then cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Kept here because unbind nulls the activity's field before it detaches the listener.
    ivVoiceView = view;
    // Every clickable icon routes to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
    ivFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
    target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", ImageView.class);
    target.llHide1 = Utils.findRequiredViewAsType(source, R.id.ll_hide1, "field 'llHide1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup completes the fields that onViewClicked reads for the voice and add-image
    // taps.
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyOnlineActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.ivExpert = null;
    target.cvHeader = null;
    target.rl = null;
    target.ivVoice = null;
    target.etContent = null;
    target.ivFace = null;
    target.ivAddImg = null;
    target.speak = null;
    target.llHide1 = null;
    target.ivImg = null;
    target.ivCamera = null;
    target.ivVideo = null;
    target.llHide = null;

    // Each listener reaches the activity through target, so each is removed to break that link.
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
  }
}
