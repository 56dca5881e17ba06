/*
 * Connects LiveRecommendFragment's five view fields to the views in an inflated layout. The
 * constructor looks each one up by id and type, and unbind sets them back to null. One binding
 * serves one target, which it drops when unbinding.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveRecommendFragment_ViewBinding implements Unbinder {
  private LiveRecommendFragment target;

  public LiveRecommendFragment_ViewBinding(LiveRecommendFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field in the
    // message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'mBanner'", Banner.class);
    target.mTrlRecommend = Utils.findRequiredViewAsType(source, R.id.trl_recommend, "field 'mTrlRecommend'", SmartRefreshLayout.class);
    target.mNsvRecommend = Utils.findRequiredViewAsType(source, R.id.nsv_recommend, "field 'mNsvRecommend'", NestedScrollView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.live_recommend_rv, "field 'mRv'", RecyclerView.class);
    target.mHotHint = Utils.findRequiredViewAsType(source, R.id.hot_hint, "field 'mHotHint'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRecommendFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTrlRecommend = null;
    target.mNsvRecommend = null;
    target.mRv = null;
    target.mHotHint = null;
  }
}
