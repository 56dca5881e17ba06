/*
 * Declares a typed evaluation list. Unlike the other contracts here, its view interface is named
 * IView. That view exposes its refresh layout, list and type for initLayout, and has an isEmpty
 * callback.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface EvaluationOtherContract {
    interface IView extends IBaseView {
        SmartRefreshLayout getRefresh();

        RecyclerView getRv();

        int getType();

        void isEmpty(boolean isEmpty);
    }

    interface Presenter extends IBasePresenter<IView> {
        void initLayout();
    }
}
