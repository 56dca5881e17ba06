/*
 * Lets a presenter read a number from the view, load the matching report, and return its data
 * through getReportSuccess.
 */
package com.velnetia.yihao.mvp.identify.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.identify.FetchAuthenReportBean;

public interface IdentifyReportContract {

    interface View extends IBaseView{
        String getAuthenNum();

        void getReportSuccess(FetchAuthenReportBean.DataBean resultDesc);
    }
    interface Presenter extends IBasePresenter<View> {
        void getReport();
    }

}
