/*
 * Declares the view and presenter for a single after-sale request. The detail, cancel and confirm
 * requests are keyed by sales_return_id, while getOneService takes no id. The view receives the
 * detail or a cancel-success signal.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.SalesReturnDetailBean;

public interface AfterSaleDetailContract {
    interface View extends IBaseView {

        void setSalesReturnDetail(SalesReturnDetailBean.DataBean detail);

        void cancelAfterSaleSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void getSalesReturnDetail(String sales_return_id);

        void cancelAfterSale(String sales_return_id);

        void getOneService();

        void saleOrderConfirm(String sales_return_id);
    }
}
