/*
 * Lists a live room's coupons in a bottom sheet 75% of the screen tall, with pull-to-refresh and
 * page-by-page loading. The dialog fetches nothing itself: refresh, load-more and claiming a
 * coupon all go through RefreshCallBack, and the caller answers by passing the page to setData.
 * pageIndex is shared between those requests and setData. setData uses it to decide whether an
 * incoming page replaces or extends couponsList, and which refresh animation to stop.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.CouponsAdapter;
import com.velnetia.yihao.mvp.model.live.RoomCouponBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RoomCouponDialog extends Dialog {
    private RefreshCallBack refreshCallBack;
    private SmartRefreshLayout mTrlRefresh;
    private CouponsAdapter couponsAdapter;
    private List<RoomCouponBean.DataBean.LiveCouponsListBean> couponsList = new ArrayList<>();
    /**
     * The 1-based number of the page last requested; setData reads it to tell a first page from a
     * later one.
     */
    private int pageIndex = 1;
    /**
     * The page count from the latest setData. It starts at 1, so load-more stops at once until a
     * larger count arrives.
     */
    private int pagetotal = 1;

    public RoomCouponDialog(@NonNull Context context) {
        super(context, R.style.BottomViewTheme_Defalut);
    }


    public RoomCouponDialog setRefreshCallBack(RefreshCallBack refreshCallBack){
        this.refreshCallBack = refreshCallBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_list_layout);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.75);
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        RecyclerView rv_coupons = findViewById(R.id.rv_coupons);
        rv_coupons.setLayoutManager(new LinearLayoutManager(getContext()));
        couponsAdapter = new CouponsAdapter();
        couponsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RoomCouponBean.DataBean.LiveCouponsListBean childBean = (RoomCouponBean.DataBean.LiveCouponsListBean)adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_get:
                    // Only coupons with status 1 are claimed here. After asking the caller to
                    // claim one, the list is reloaded from page 1, so the next setData replaces
                    // it.
                    if(refreshCallBack!=null&&1==childBean.getCou_status()){
                        refreshCallBack.onGetCoupon(childBean.getCoupons_id());
                        pageIndex = 1;
                        refreshCallBack.onRefresh(pageIndex);
                    }
                    break;
            }
        });
        rv_coupons.setAdapter(couponsAdapter);
        mTrlRefresh = findViewById(R.id.trl_refresh);
        mTrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With pagetotal 3, page 3 is requested from pageIndex 2. At pageIndex 3, 4 > 3
                // ends loading without a callback.
                if (pageIndex + 1 > pagetotal) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                pageIndex++;
                if(refreshCallBack!=null){
                    refreshCallBack.onRefresh(pageIndex);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the answering setData clears the old
                // items.
                pageIndex = 1;
                if(refreshCallBack!=null){
                    refreshCallBack.onRefresh(pageIndex);
                }
            }
        });
        // Data given to setData before the first show is already in couponsList and appears here.
        couponsAdapter.setNewData(couponsList);
    }

    public RoomCouponDialog setData(List<RoomCouponBean.DataBean.LiveCouponsListBean> list, int pagetotal){
        // Page 1 replaces the old items, even when it holds no coupons. A null or empty later page
        // adds nothing. pagetotal is still updated.
        if (pageIndex == 1)
            couponsList.clear();
        if (list != null && list.size() > 0) {
            couponsList.addAll(list);
        }
        this.pagetotal = pagetotal;
        // Before onCreate the adapter and refresh layout do not exist yet, so only the list and
        // the page count are stored.
        if (couponsAdapter != null) {
            if (pageIndex == 1)
                mTrlRefresh.finishRefresh();
            else
                mTrlRefresh.finishLoadMore();
            couponsAdapter.setNewData(couponsList);
        }
        return this;
    }

    /**
     * Shows the dialog only if it is not already visible, and returns this for chaining.
     */
    public RoomCouponDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public interface RefreshCallBack{
        void onRefresh(int pageIndex);
        void onGetCoupon(String couponId);
    }

}
