/*
 * Declares one order's detail screen. Every presenter request except getOneService takes an order
 * id. The view receives the loaded detail and has success callbacks for cancel, delete, address
 * change and confirm.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.OrderDetailBean;

public interface OrderDetailContract {
    interface View extends IBaseView {
        void setOrderDetail(OrderDetailBean.DataBean data);

        void toCancelOrderSuccess();

        void toDeleteOrderSuccess();

        void changeSuccess();

        void orderConfirmSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderDetail(String orderInfoId);

        void toCancelOrder(String orderInfoId);

        void toDeleteOrder(String orderInfoId);

        void changeOrderAddress(String orderInfoId, String addressId);

        void getOneService();

        void orderConfirm(String orders_Id);
    }
}
