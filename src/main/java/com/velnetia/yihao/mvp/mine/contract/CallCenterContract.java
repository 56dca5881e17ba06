/*
 * Declares the call center screen. The view exposes its hot-issue refresh layout and list so the
 * presenter can drive them directly, and it receives the service label bean through
 * initServiceList. The presenter loads hot issues, the service list and one service.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.SelfServiceLabelBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface CallCenterContract {
    interface View extends IBaseView {
        SmartRefreshLayout getHotRefresh();

        RecyclerView getHotRv();

        void initServiceList(SelfServiceLabelBean bean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getHotIssueList();
        void getOneService();
        void getServiceList();
    }
}
