/*
 * Declares the negotiation history for one after-sale request. initLayout takes its
 * sales_return_id and drives the refresh layout and list that the view exposes.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface NegotiationHistoryContract {
    interface View extends IBaseView {
        RecyclerView getRv();

        SmartRefreshLayout getRefresh();
    }

    interface Presenter extends IBasePresenter<View> {
        void initLayout(String sales_return_id);
    }
}
