/*
 * Lets a presenter read a numeric authentication id from the view, load report details, and return
 * them through initDataSuccess.
 */
package com.velnetia.yihao.mvp.identify.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.FetchAuthenReportDetailsBean;

public interface IdentifyResultContract {

    interface View extends IBaseView{
        long getAuthenticationId();

        void initDataSuccess(FetchAuthenReportDetailsBean.DataBean dataBean);
    }
    interface Presenter extends IBasePresenter<View> {
        void initData();
    }

}
