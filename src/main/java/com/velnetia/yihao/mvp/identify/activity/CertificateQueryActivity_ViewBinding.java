/*
 * Butter Knife binding for the certificate query screen. The constructor finds the number label,
 * the text input and two buttons in the given view tree, and assigns the label and input to the
 * activity's fields. Both buttons go to one click handler, which must tell them apart by the
 * clicked view. unbind undoes this once.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

/**
 * 鉴定证书查询
 */
public class CertificateQueryActivity_ViewBinding implements Unbinder {

    private CertificateQueryActivity target;
    private View viewSearch;
    private View viewSearchByQr;

    public CertificateQueryActivity_ViewBinding(CertificateQueryActivity target) {
        // With no source view, lookups start at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CertificateQueryActivity_ViewBinding(final CertificateQueryActivity target, View source) {
        this.target = target;

        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
        viewSearch = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so a double tap triggers one search.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewSearchByQr = Utils.findRequiredView(source, R.id.btn_search_by_qr, "method 'onViewClicked'");
        viewSearchByQr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CertificateQueryActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNum = null;
        target.mEtText = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSearchByQr.setOnClickListener(null);
        viewSearchByQr = null;
    }
}
