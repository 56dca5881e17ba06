/*
 * Declares the coupons screen. Its presenter only requests the coupon rules, and its view adds
 * nothing to the base.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface MyCouponsContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {

        void getCouponRules();
    }
}
