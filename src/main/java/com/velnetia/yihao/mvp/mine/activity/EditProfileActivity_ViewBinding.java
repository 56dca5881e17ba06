/*
 * Wires EditProfileActivity to its layout. The constructor finds each required view in the given
 * root, which is the window's decor view by default, then casts it and assigns it to the
 * activity's field. For the eight clickable views it installs a debouncing listener that forwards
 * the clicked view to onViewClicked, and it keeps each such view in its own numbered field. unbind
 * can run once: it nulls the target, clears the activity's view fields and removes each installed
 * listener.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * These eight fields keep the clickable views so unbind can remove their listeners. The image
   * container has no activity field and is reachable only through its stored reference.
   */
  private View view2131297600;

  private View view2131296430;

  private View view2131296431;

  private View view2131297696;

  private View view2131297479;

  private View view2131297561;

  private View view2131297619;

  private View view2131296617;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn, and its reference is copied
    // into a stored field before the next lookup overwrites it.
    View view;
    // The avatar has no click binding, so it is found and typed in one step.
    target.mIvVar = Utils.findRequiredViewAsType(source, R.id.iv_var, "field 'mIvVar'", CircleImageView.class);
    // Lookup and cast are split because the same view both fills a field and gets a listener. The
    // description names both, so a missing id or wrong type gives a clear error.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onViewClicked'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view2131297600 = view;
    // Debouncing drops a click that comes right after another, so a quick double tap does not, for
    // example, open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb1, "field 'mCb1' and method 'onViewClicked'");
    target.mCb1 = Utils.castView(view, R.id.cb1, "field 'mCb1'", CheckBox.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "field 'mCb2' and method 'onViewClicked'");
    target.mCb2 = Utils.castView(view, R.id.cb2, "field 'mCb2'", CheckBox.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro' and method 'onViewClicked'");
    target.mTvIntro = Utils.castView(view, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image container is bound only for clicks; onViewClicked tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.fl_image_layout, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVar = null;
    target.mTvNickname = null;
    target.mCb1 = null;
    target.mCb2 = null;
    target.mTvPhone = null;
    target.mTvWechat = null;
    target.mTvAddress = null;
    target.mTvIntro = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the final target.
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
