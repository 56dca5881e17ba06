/*
 * Binds VideoFragment's views for Butter Knife. The constructor looks up each @BindView id inside
 * the source view, casts it to the field's type and stores it on the target;
 * findRequiredViewAsType throws if a view is missing. unbind clears the target reference and sets
 * every bound field to null, after which a second unbind call throws.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.TabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Each call's string names the field, so that a missing or mistyped view produces a readable
    // error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", ViewPager.class);
    target.vpPlay = Utils.findRequiredViewAsType(source, R.id.vp_play, "field 'vpPlay'", RecyclerView.class);
    target.vpPlayCommit = Utils.findRequiredViewAsType(source, R.id.recyclerViewCommit, "field 'vpPlayCommit'", RecyclerView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    target.tv_comment_context = Utils.findRequiredViewAsType(source, R.id.tv_comment_context, "field 'tv_comment_context'", TextView.class);
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    target.maxSizeTitle = Utils.findRequiredViewAsType(source, R.id.maxSizeTitle, "field 'maxSizeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target first is what makes a repeated unbind fail here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field access through a stale fragment sees null, which is why onPause
    // checks rl_dialog.
    target.mTabLayout = null;
    target.vpRecord = null;
    target.vpPlay = null;
    target.vpPlayCommit = null;
    target.tv_send = null;
    target.ll_cancel = null;
    target.tv_comment_context = null;
    target.rl_dialog = null;
    target.maxSizeTitle = null;
  }
}
