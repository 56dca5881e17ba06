/*
 * Declares one coupon category page. The view exposes its refresh layout, list and type so that
 * initLayout can set up loading on its own. The view also offers an empty-data state and a way
 * back to the home page.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface CouponClassifyContract {
    interface View extends IBaseView {
        SmartRefreshLayout getRefresh();

        RecyclerView getRv();

        int getType();

        void showEmptyDataLayout();

        void goToHomePage();

    }

    interface Presenter extends IBasePresenter<View> {
        void initLayout();
    }
}
