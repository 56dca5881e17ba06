/*
 * Butter Knife binding for the tips screen. The constructor finds the recycler view and the
 * refresh layout by id and assigns them to the activity's fields, failing if either is missing or
 * has the wrong type. unbind nulls both fields.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 鉴定妙招
 */
public class IdentifyCoupActivity_ViewBinding implements Unbinder {

    private IdentifyCoupActivity target;

    public IdentifyCoupActivity_ViewBinding(IdentifyCoupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentifyCoupActivity_ViewBinding(IdentifyCoupActivity target, View source) {
        this.target = target;

        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
        target.tkrefresh = Utils.findRequiredViewAsType(source, R.id.tkrefresh, "field 'tkrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IdentifyCoupActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.tkrefresh = null;

    }
}
