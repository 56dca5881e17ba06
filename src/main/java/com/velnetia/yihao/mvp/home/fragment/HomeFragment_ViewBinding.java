/*
 * Attaches HomeFragment's views and click handlers to a root view, and detaches them again. The
 * constructor looks up ten views by id and assigns them to the fragment's fields. It also gives
 * six clickable views a DebouncingOnClickListener, each forwarding to onViewClicked, and keeps
 * those six in fields so unbind can remove their listeners. unbind nulls every field and throws if
 * it is called a second time.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can clear this view's click listener. The five fields below serve the
   * same purpose.
   */
  private View view7f0901a9;

  private View view7f0901ab;

  private View view7f0901b0;

  private View view7f0901b2;

  private View view7f0901a4;

  private View view7f0901af;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is missing or has another type, and the quoted field
    // name goes into that error message.
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mHomeClassify = Utils.findRequiredViewAsType(source, R.id.home_classify, "field 'mHomeClassify'", RecyclerView.class);
    target.mHomeLives = Utils.findRequiredViewAsType(source, R.id.home_lives, "field 'mHomeLives'", RecyclerView.class);
    target.mHomeTrl = Utils.findRequiredViewAsType(source, R.id.home_trl, "field 'mHomeTrl'", SmartRefreshLayout.class);
    target.mHomeNsl = Utils.findRequiredViewAsType(source, R.id.home_nsl, "field 'mHomeNsl'", NestedScrollView.class);
    target.homeServe = Utils.findRequiredViewAsType(source, R.id.home_serve, "field 'homeServe'", LinearLayout.class);
    target.mHomeExpertImg = Utils.findRequiredViewAsType(source, R.id.home_expert_img, "field 'mHomeExpertImg'", ImageView.class);
    target.mHomeIdentifyNum = Utils.findRequiredViewAsType(source, R.id.home_identify_num, "field 'mHomeIdentifyNum'", ScrollingDigitalAnimation.class);
    target.mHomeClientNum = Utils.findRequiredViewAsType(source, R.id.home_client_num, "field 'mHomeClientNum'", ScrollingDigitalAnimation.class);
    target.mHomeSearchHint = Utils.findRequiredViewAsType(source, R.id.home_search_hint, "field 'mHomeSearchHint'", TextView.class);
    // view is reused as a temporary for each clickable view before it is stored in its own field.
    view = Utils.findRequiredView(source, R.id.home_identify, "method 'onViewClicked'");
    view7f0901a9 = view;
    // The debouncing listener ignores clicks that come too soon after one it has already handled,
    // so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_inquiry, "method 'onViewClicked'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more_live, "method 'onViewClicked'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_buy_cart, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "method 'onViewClicked'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the state counts as unbound even if a later step fails.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be released, so any
    // later callback touching them gets null.
    target.mHomeBanner = null;
    target.mHomeClassify = null;
    target.mHomeLives = null;
    target.mHomeTrl = null;
    target.mHomeNsl = null;
    target.homeServe = null;
    target.mHomeExpertImg = null;
    target.mHomeIdentifyNum = null;
    target.mHomeClientNum = null;
    target.mHomeSearchHint = null;

    // Removing each listener stops the detached views from calling back into the fragment.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
  }
}
