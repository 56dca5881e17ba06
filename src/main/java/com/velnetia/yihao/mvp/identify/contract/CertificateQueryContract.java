/*
 * Lets a presenter request a report count for an integer state and return it to the view as an
 * int.
 */
package com.velnetia.yihao.mvp.identify.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface CertificateQueryContract {

    interface View extends IBaseView{
        void getAuthenReportNumSuccess(int num);
    }
    interface Presenter extends IBasePresenter<View> {
        void getAuthenReportNum(int state);
    }

}
