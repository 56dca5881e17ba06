/*
 * Binds the search screen's six views into the activity's fields and sends clicks on the search,
 * delete and voice views to onViewClicked. The constructor must run after the layout is set,
 * because every id is required. unbind must run only once; it nulls the fields and removes all
 * three listeners.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  /**
   * Held only for detaching listeners in unbind; the search and voice views have no activity
   * field.
   */
  private View searchDeleteView;

  private View searchView;

  private View searchVoiceView;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.message_search, "field 'mSearch'", EditText.class);
    // The delete icon is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mSearchDelete' and method 'onViewClicked'");
    target.mSearchDelete = Utils.castView(view, R.id.search_delete, "field 'mSearchDelete'", ImageView.class);
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHistoryTag = Utils.findRequiredViewAsType(source, R.id.history_tag, "field 'mHistoryTag'", TagFlowLayout.class);
    target.mRlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'mRlHistory'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_voice, "method 'onViewClicked'");
    searchVoiceView = view;
    // Debounced like the others, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mSearchDelete = null;
    target.mHistoryTag = null;
    target.mRlHistory = null;
    target.mRl = null;
    target.mRefresh = null;

    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchVoiceView.setOnClickListener(null);
    searchVoiceView = null;
  }
}
