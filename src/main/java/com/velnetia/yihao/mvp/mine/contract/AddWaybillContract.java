/*
 * Declares the view and presenter for entering a waybill. getCompany supplies the logistics
 * companies shown to the view. submit sends the order id, the chosen company id and the tracking
 * code, and success is reported through submitSuccess.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.LogisticsCompanyBean;

import java.util.List;

public interface AddWaybillContract {
    interface View extends IBaseView {
        void setLogisticsCompany(List<LogisticsCompanyBean.DataBean> list);

        void submitSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getCompany();

        void submit(String orderId, String delivery_company_id, String delivery_code);
    }
}
