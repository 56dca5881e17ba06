/*
 * Declares an evaluation order list. The view hands its refresh layout and list to the presenter,
 * whose initLayout sets them up, and it reports whether results are empty through setEmptyView.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface EvaluationOrderContract {
    interface View extends IBaseView {
        SmartRefreshLayout getRefresh();

        RecyclerView getRv();

        void setEmptyView(boolean isEmpty);
    }

    interface Presenter extends IBasePresenter<View> {
        void initLayout();
    }
}
