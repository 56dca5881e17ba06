/*
 * The constructor finds each required view in source and stores most of them in the fragment's
 * fields. Seven clickable views also get a DebouncingOnClickListener that passes the clicked view
 * to target.onViewClicked, which tells them apart by id. Each clickable view is also kept in a
 * field here so unbind can remove its listener. Two of them, iv_more and limit3, have no fragment
 * field and are reachable only through this class.
 */
package com.velnetia.yihao.mvp.identify.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds IdentifyFragment's views and routes the clicks to onViewClicked; unbind() undoes this and
 * may be called only once.
 */
public class IdentifyFragment_ViewBinding implements Unbinder {
  private IdentifyFragment target;

  /**
   * One reference per view with a click listener; unbind uses them to detach the listeners and
   * then nulls them.
   */
  private View identifyCertificateView;
  private View ivMoreView;
  private View limit3View;
  private View identifyReportView;
  private View identifyCoupView;
  private View identifyImageView;
  private View identifySearchOnlineView;

  public IdentifyFragment_ViewBinding(final IdentifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mIdentifyBanner = Utils.findRequiredViewAsType(source, R.id.identify_banner, "field 'mIdentifyBanner'", Banner.class);
    target.mHomeServe = Utils.findRequiredViewAsType(source, R.id.home_serve, "field 'mHomeServe'", LinearLayout.class);
    // Found and cast in two steps because this view needs both a fragment field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.identify_coup, "field 'mIdentifyCoup' and method 'onViewClicked'");
    target.mIdentifyCoup = Utils.castView(view, R.id.identify_coup, "field 'mIdentifyCoup'", RelativeLayout.class);
    identifyCoupView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view so onViewClicked can
    // tell the source by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identify_image, "field 'mIdentifyImage' and method 'onViewClicked'");
    target.mIdentifyImage = Utils.castView(view, R.id.identify_image, "field 'mIdentifyImage'", RelativeLayout.class);
    identifyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identify_certificate, "field 'mIdentifyCertificate' and method 'onViewClicked'");
    target.mIdentifyCertificate = Utils.castView(view, R.id.identify_certificate, "field 'mIdentifyCertificate'", RelativeLayout.class);
    identifyCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identify_report, "field 'mIdentifyReport' and method 'onViewClicked'");
    target.mIdentifyReport = Utils.castView(view, R.id.identify_report, "field 'mIdentifyReport'", RelativeLayout.class);
    identifyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdentifyConsult = Utils.findRequiredViewAsType(source, R.id.identify_consult, "field 'mIdentifyConsult'", RecyclerView.class);
    target.mNslScroll = Utils.findRequiredViewAsType(source, R.id.nsl_scroll, "field 'mNslScroll'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIdentifyCommunity = Utils.findRequiredViewAsType(source, R.id.identify_community, "field 'mIdentifyCommunity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.identify_search_online, "field 'mIdentifySearchOnline' and method 'onViewClicked'");
    target.mIdentifySearchOnline = Utils.castView(view, R.id.identify_search_online, "field 'mIdentifySearchOnline'", RelativeLayout.class);
    identifySearchOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit3, "method 'onViewClicked'");
    limit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps is what makes the check above catch repeated calls.
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after its layout is gone.
    target.mIdentifyBanner = null;
    target.mHomeServe = null;
    target.mIdentifyCoup = null;
    target.mIdentifyImage = null;
    target.mIdentifyCertificate = null;
    target.mIdentifyReport = null;
    target.mIdentifyConsult = null;
    target.mNslScroll = null;
    target.refreshLayout = null;
    target.mIdentifyCommunity = null;
    target.mIdentifySearchOnline = null;

    // Listeners are removed because each anonymous listener holds the fragment; the view
    // references are then dropped.
    identifyCertificateView.setOnClickListener(null);
    identifyCertificateView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    limit3View.setOnClickListener(null);
    limit3View = null;
    identifyReportView.setOnClickListener(null);
    identifyReportView = null;
    identifyCoupView.setOnClickListener(null);
    identifyCoupView = null;
    identifyImageView.setOnClickListener(null);
    identifyImageView = null;
    identifySearchOnlineView.setOnClickListener(null);
    identifySearchOnlineView = null;
  }
}
