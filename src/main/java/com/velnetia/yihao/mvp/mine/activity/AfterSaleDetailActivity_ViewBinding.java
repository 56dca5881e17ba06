/*
 * Binds AfterSaleDetailActivity's views. The constructor looks up each id under the source root,
 * casts the view to the field's class and assigns it, throwing with the field name if an id is
 * absent or has the wrong type. Seven views get debouncing click listeners: four buttons, two
 * layouts and the goods-details block. Each listener calls the activity's single
 * onViewClicked(View), passing the clicked view. Their View references are kept so unbind can
 * strip the listeners. unbind nulls every bound field and those references; it may run only once,
 * since the cleared target makes a second call throw.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private AfterSaleDetailActivity target;

    /**
     * References to the seven click targets, kept only so unbind can detach their listeners;
     * l_goods_details has no matching field on the activity, so this is its only reference.
     */
    private View btnEditView;
    private View btnRepealView;
    private View btnConfirmView;
    private View btnServiceView;
    private View llLogisticsView;
    private View llNegotiationView;
    private View lGoodsDetailsView;

    public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
        this.target = target;

        // Plain lookups: each id must exist under source and be of the stated class, or
        // ButterKnife throws with the field named in the message.
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStateHint = Utils.findRequiredViewAsType(source, R.id.tv_state_hint, "field 'mTvStateHint'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // mRlSendAddress is a RelativeLayout, while mRlSchedule is a RecyclerView despite the same
        // prefix.
        target.mRlSendAddress = Utils.findRequiredViewAsType(source, R.id.rl_send_address, "field 'mRlSendAddress'", RelativeLayout.class);
        target.mRlSchedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'mRlSchedule'", RecyclerView.class);
        // Shared temporary: each click target is first found as a plain View, then cast to its
        // field's class, saved for unbind and given a listener.
        View view;
        // Like the other six click targets, this routes to the one onViewClicked(View), which
        // receives the clicked view so it can tell the targets apart.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
        target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
        btnEditView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_repeal, "field 'mBtnRepeal' and method 'onViewClicked'");
        target.mBtnRepeal = Utils.castView(view, R.id.btn_repeal, "field 'mBtnRepeal'", Button.class);
        btnRepealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_service, "field 'mBtnService' and method 'onViewClicked'");
        target.mBtnService = Utils.castView(view, R.id.btn_service, "field 'mBtnService'", Button.class);
        btnServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // Bound without a cast, so the field only needs to be a View.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
        // Layouts as well as buttons are click targets here: ll_logistics and ll_negotiation both
        // call onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'mLlLogistics' and method 'onViewClicked'");
        target.mLlLogistics = Utils.castView(view, R.id.ll_logistics, "field 'mLlLogistics'", LinearLayout.class);
        llLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_negotiation, "field 'mLlNegotiation' and method 'onViewClicked'");
        target.mLlNegotiation = Utils.castView(view, R.id.ll_negotiation, "field 'mLlNegotiation'", LinearLayout.class);
        llNegotiationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_logistics_status, "field 'mTvLogisticsStatus'", TextView.class);
        target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'", TextView.class);
        target.mLlRefundSuccess = Utils.findRequiredViewAsType(source, R.id.ll_refund_success, "field 'mLlRefundSuccess'", LinearLayout.class);
        target.mTvCloseHint = Utils.findRequiredViewAsType(source, R.id.tv_close_hint, "field 'mTvCloseHint'", TextView.class);
        target.mLlCloseHint = Utils.findRequiredViewAsType(source, R.id.ll_close_hint, "field 'mLlCloseHint'", LinearLayout.class);
        target.mLlRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'mLlRefundAmount'", LinearLayout.class);
        target.mTvOriginalGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_original_goods_name, "field 'mTvOriginalGoodsName'", TextView.class);
        target.mTvChangeGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_name, "field 'mTvChangeGoodsName'", TextView.class);
        target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
        target.mLlChangeDetail = Utils.findRequiredViewAsType(source, R.id.ll_change_detail, "field 'mLlChangeDetail'", LinearLayout.class);
        target.mTvGoodsHeaderHint = Utils.findRequiredViewAsType(source, R.id.tv_goods_header_hint, "field 'mTvGoodsHeaderHint'", TextView.class);
        // Bound only for its click: no field on the activity receives this view, so the error
        // message names just the method.
        view = Utils.findRequiredView(source, R.id.l_goods_details, "method 'onViewClicked'");
        lGoodsDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * After this runs, the binding holds no views and the activity's bound fields are null, so
     * nothing may read them.
     */
    @Override
    public void unbind() {
        AfterSaleDetailActivity target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared, including the fields of the
        // clickable buttons and layouts.
        target.mTvState = null;
        target.mTvTime = null;
        target.mTvStateHint = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mRlSendAddress = null;
        target.mRlSchedule = null;
        target.mBtnEdit = null;
        target.mBtnRepeal = null;
        target.mBtnConfirm = null;
        target.mBtnService = null;
        target.mLlContainer = null;
        target.mLine = null;
        target.mTvRefundAmount = null;
        target.mLlLogistics = null;
        target.mLlNegotiation = null;
        target.mIvGoodsImg = null;
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mTvLogisticsStatus = null;
        target.mTvGoodsInfo = null;
        target.mLlRefundSuccess = null;
        target.mTvCloseHint = null;
        target.mLlCloseHint = null;
        target.mLlRefundAmount = null;
        target.mTvOriginalGoodsName = null;
        target.mTvChangeGoodsName = null;
        target.mTvOrderSn = null;
        target.mLlChangeDetail = null;
        target.mTvGoodsHeaderHint = null;

        // Listeners are removed through the saved references rather than the activity's fields,
        // which also covers l_goods_details; each reference is then dropped.
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        btnRepealView.setOnClickListener(null);
        btnRepealView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnServiceView.setOnClickListener(null);
        btnServiceView = null;
        llLogisticsView.setOnClickListener(null);
        llLogisticsView = null;
        llNegotiationView.setOnClickListener(null);
        llNegotiationView = null;
        lGoodsDetailsView.setOnClickListener(null);
        lGoodsDetailsView = null;
    }
}
