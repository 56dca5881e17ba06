/*
 * Wires a ServiceEvaluateActivity to its layout: the constructor looks up each required view,
 * stores it in the activity's fields and attaches a click handler to the submit button, and
 * unbind() later releases those same references. Constructing binds immediately, so the activity's
 * content view must already be set; unbind() may run only once per binding.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.StarBar;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

/**
 * Holds the target only between construction and unbind(); a null target marks the binding as
 * already released.
 */
public class ServiceEvaluateActivity_ViewBinding implements Unbinder {
    private ServiceEvaluateActivity target;
    /**
     * Keeps the submit button view so unbind() can detach its click listener after the activity's
     * fields are nulled.
     */
    private View view2131755557;

    public ServiceEvaluateActivity_ViewBinding(ServiceEvaluateActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceEvaluateActivity_ViewBinding(final ServiceEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws at bind time if the id is missing or the view has
        // another type, naming the field in the message.
        target.mSbService = Utils.findRequiredViewAsType(source, R.id.sb_service, "field 'mSbService'", StarBar.class);
        target.mSbExpertise = Utils.findRequiredViewAsType(source, R.id.sb_expertise, "field 'mSbExpertise'", StarBar.class);
        target.mSbEfficiency = Utils.findRequiredViewAsType(source, R.id.sb_efficiency, "field 'mSbEfficiency'", StarBar.class);
        target.mSbAttitude = Utils.findRequiredViewAsType(source, R.id.sb_attitude, "field 'mSbAttitude'", StarBar.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        view2131755557 = view;
        // A debouncing listener drops repeated taps that arrive before it re-enables, so one tap
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();

            }
        });
        target.mLlEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'mLlEvaluate'", LinearLayout.class);
        target.mLlEvaluateSuccess = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_success, "field 'mLlEvaluateSuccess'", LinearLayout.class);
        target.mTlIssueTag = Utils.findRequiredViewAsType(source, R.id.tl_issue_tag, "field 'mTlIssueTag'", TagFlowLayout1.class);
    }

    @Override
    public void unbind() {
        ServiceEvaluateActivity target = this.target;
        // A second unbind() call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSbService = null;
        target.mSbExpertise = null;
        target.mSbEfficiency = null;
        target.mSbAttitude = null;
        target.mEtContent = null;
        target.mBtnSubmit = null;
        target.mLlEvaluate = null;
        target.mLlEvaluateSuccess = null;
        target.mTlIssueTag = null;

        // Removing the listener breaks the button's reference to the anonymous class, which holds
        // the activity.
        view2131755557.setOnClickListener(null);
        view2131755557 = null;
    }
}
