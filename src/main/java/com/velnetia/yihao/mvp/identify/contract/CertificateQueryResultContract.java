/*
 * Connects a certificate query result screen to its presenter. There are three requests:
 * inspection info by number, a signs list, and a report by id. Each request has a matching view
 * callback, and showNoData switches the empty state on or off.
 */
package com.velnetia.yihao.mvp.identify.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.identify.AuthenReportBean;
import com.velnetia.yihao.mvp.model.mine.QueryResultBean;

import java.util.List;

public interface CertificateQueryResultContract {

    interface View extends IBaseView{
        void setQueryResult(QueryResultBean.DataBean queryResultBean);

        void showNoData(boolean isShow);

        void authenSignsSuccess(List<String> signsList);

        void fetchAuthenReportSuceess(AuthenReportBean.DataBean dataBean);
    }
    interface Presenter extends IBasePresenter<View> {
        void getInspectionInfo(String authenNum);

        void authenSigns();

        void fetchAuthenReport(String authenticationId);
    }

}
