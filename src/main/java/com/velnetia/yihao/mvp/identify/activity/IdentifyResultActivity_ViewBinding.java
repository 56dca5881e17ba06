/*
 * Looks up the nine views IdentifyResultActivity works with by id and stores them in its fields.
 * On unbind it nulls those fields, so the activity no longer holds the views. The single-argument
 * constructor searches the window's decor view, so it works only after the content layout has been
 * set.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class IdentifyResultActivity_ViewBinding implements Unbinder {
  private IdentifyResultActivity target;

  public IdentifyResultActivity_ViewBinding(IdentifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyResultActivity_ViewBinding(IdentifyResultActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws, with the quoted
    // field name in the message, so an incomplete layout fails at bind time rather than through a
    // later null field.
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tv_buy_channel = Utils.findRequiredViewAsType(source, R.id.tv_buy_channel, "field 'tv_buy_channel'", TextView.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.tvDescribtion = Utils.findRequiredViewAsType(source, R.id.tv_describtion, "field 'tvDescribtion'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.lIdentifyReport = Utils.findRequiredViewAsType(source, R.id.l_identify_report, "field 'lIdentifyReport'", LinearLayout.class);
    target.lIdentifyAdvisement = Utils.findRequiredViewAsType(source, R.id.l_identify_advisement, "field 'lIdentifyAdvisement'", LinearLayout.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IdentifyResultActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields mirror the ones set in the constructor. A view bound there must also be cleared
    // here.
    target.tvClassify = null;
    target.tv_buy_channel = null;
    target.rvImgList = null;
    target.tvDescribtion = null;
    target.ivReport = null;
    target.tvSuggestion = null;
    target.lIdentifyReport = null;
    target.lIdentifyAdvisement = null;
    target.rvQuestions = null;
  }
}
