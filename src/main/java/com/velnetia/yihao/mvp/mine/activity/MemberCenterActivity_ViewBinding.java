/*
 * Binds the views of MemberCenterActivity's layout to its fields and later clears them. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set when it runs. Each lookup uses ButterKnife's required-view helper, which throws when an id
 * is missing or has the wrong type, naming the quoted field in the message. unbind nulls every
 * field so the activity no longer holds its views.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // Lookups run in this order; the first failing id stops binding and leaves the fields after it
    // unset.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRanks = Utils.findRequiredViewAsType(source, R.id.rl_ranks, "field 'mRlRanks'", RecyclerView.class);
    target.mRlGains = Utils.findRequiredViewAsType(source, R.id.rl_gains, "field 'mRlGains'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvMyExperience = Utils.findRequiredViewAsType(source, R.id.tv_my_experience, "field 'tvMyExperience'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvRankDetails = Utils.findRequiredViewAsType(source, R.id.tv_rank_details, "field 'tvRankDetails'", TextView.class);
    target.tkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'tkrefresh'", SmartRefreshLayout.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.rv_fans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rv_fans'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPb = null;
    target.mRlRanks = null;
    target.mRlGains = null;
    target.ivHead = null;
    target.tvMyExperience = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvRankDetails = null;
    target.tkrefresh = null;
    target.tv_vip_name = null;
    target.rv_fans = null;
  }
}
