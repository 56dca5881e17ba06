/*
 * Declares the order manager screen. getOrderTabList requests the tab data, which the view
 * receives as a list in setTabContent.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.OrderTabBean;

import java.util.List;

public interface OrderManagerContract {
    interface View extends IBaseView {
        void setTabContent(List<OrderTabBean.DataBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderTabList();
    }
}
