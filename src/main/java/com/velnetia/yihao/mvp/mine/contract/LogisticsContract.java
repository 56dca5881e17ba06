/*
 * Declares shipment tracking. getDelivery takes no id because it reads getOrderId from the view.
 * The result arrives through getDeliverySuccess, or the view shows an empty state given two texts.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.GetDeliveryBean;

public interface LogisticsContract {
    interface View extends IBaseView {

        void getDeliverySuccess(GetDeliveryBean.DataBeanX result);

        void setEmptyView(String text1, String text2);

        String getOrderId();
    }

    interface Presenter extends IBasePresenter<View> {

        void getDelivery();
    }
}
