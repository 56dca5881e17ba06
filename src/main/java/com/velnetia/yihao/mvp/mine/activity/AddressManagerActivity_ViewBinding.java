/*
 * Binds AddressManagerActivity's views with ButterKnife. The constructor finds the list, refresh
 * layout, add button and empty view under the root and assigns them to the activity's fields,
 * throwing with the field name if an id is missing or has the wrong type. The add button gets a
 * debouncing listener that calls onViewClicked. unbind clears the fields and that listener, and
 * may run only once.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    /**
     * Kept only so unbind can remove the add button's click listener.
     */
    private View btnAddView;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRl = null;
        target.mRefresh = null;
        target.mBtnAdd = null;
        target.mLlEmpty = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
