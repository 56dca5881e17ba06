/*
 * Declares the coupon picker. initLayout takes a strategy item id and drives the refresh layout
 * and list that the view exposes. The view toggles its empty state and receives the chosen coupon
 * through sendCouponInfo. getCouponRules is a separate request.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface CouponUseContract {
    interface View extends IBaseView {
        SmartRefreshLayout getRefresh();

        RecyclerView getRv();

        void setEmptyView(boolean isEmptyData);

        void sendCouponInfo(CouponListBean.DataBean.UsersCouponsListBean data);
    }

    interface Presenter extends IBasePresenter<View> {
        void initLayout(String strategyItemId);
        void getCouponRules();
    }
}
