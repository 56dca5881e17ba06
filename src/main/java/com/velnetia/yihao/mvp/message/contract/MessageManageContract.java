package com.velnetia.yihao.mvp.message.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.message.SysMessageBean;
import com.velnetia.yihao.mvp.model.mine.OrderMessageBean;
import com.velnetia.yihao.mvp.model.mine.ReportMessageBean;

import java.util.List;

public interface MessageManageContract {
    interface View extends IBaseView {
        void getSysMessageListSuccess(List<SysMessageBean.DataBean.MessageListBean> data, boolean haveNextPage);

        void getOrderMessageListSuccess(List<OrderMessageBean.DataBean.OrderListBean.OrderItemListBean> data, boolean haveNextPage);

        void getReportMessageListSuccess(List<ReportMessageBean.DataBean.ReportBean> data, boolean haveNextPage);

    }

    interface Presenter extends IBasePresenter<View> {
        void getMessageList(int pageIndex);

        boolean setPageIndex(int pageIndex);

        int getPageIndex();

        void setTypeKey(int type, String typeKey);
    }
}
