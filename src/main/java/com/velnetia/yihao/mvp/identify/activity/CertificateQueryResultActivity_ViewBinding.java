/*
 * Butter Knife binding for the query result screen. The constructor looks up the query label,
 * product image, empty placeholder and two recycler views by id and assigns them to the activity's
 * fields. A missing id or a wrong view type fails at bind time. unbind clears all five fields.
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

/**
 * 查询结果详情
 */
public class CertificateQueryResultActivity_ViewBinding implements Unbinder {

    private CertificateQueryResultActivity target;

    public CertificateQueryResultActivity_ViewBinding(CertificateQueryResultActivity target) {
        // With no source view, lookups start at the window's decor view, so the layout must
        // already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public CertificateQueryResultActivity_ViewBinding(CertificateQueryResultActivity target, View source) {
        this.target = target;

        target.mTvQueryNum = Utils.findRequiredViewAsType(source, R.id.tv_query_num, "field 'mTvQueryNum'", TextView.class);
        target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
        target.rv_authen_signs = Utils.findRequiredViewAsType(source, R.id.rv_authen_signs, "field 'rv_authen_signs'", RecyclerView.class);
        target.rv_query_results = Utils.findRequiredViewAsType(source, R.id.rv_query_results, "field 'rv_query_results'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CertificateQueryResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above. After
        // unbind, the activity's view fields are null and must not be used.
        this.target = null;

        target.mTvQueryNum = null;
        target.mIvProduct = null;
        target.mEmpty = null;
        target.rv_authen_signs = null;
        target.rv_query_results = null;

    }
}
