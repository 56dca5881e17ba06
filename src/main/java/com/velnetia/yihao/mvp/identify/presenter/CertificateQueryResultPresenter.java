/*
 * Three separate requests, each tracked by addSubscribe and reported to the view: the inspection
 * result for a certificate number, the signs strip, and a report by authentication id. Only the
 * inspection lookup shows a progress dialog and switches between the result and the empty page.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.contract.CertificateQueryResultContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

/**
 * Looks a certificate number up: the inspection result, the authentication signs strip and the
 * full report.
 */
public class CertificateQueryResultPresenter extends RxPresenter<CertificateQueryResultContract.View> implements CertificateQueryResultContract.Presenter {

    @Inject
    public CertificateQueryResultPresenter() {
    }

    /**
     * A reply without data, a non-200 status and an error all show the empty page.
     */
    @Override
    public void getInspectionInfo(String authenNum) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).getInspectionInfo(authenNum)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    // The dialog opened in doOnSubscribe is closed on every outcome.
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus() && bean.getData() != null) {
                        // The empty page is hidden before the result is handed over.
                        mView.showNoData(false);
                        mView.setQueryResult(bean.getData());
                    } else {
                        mView.showNoData(true);
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    mView.showNoData(true);
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void authenSigns() {
        addSubscribe(Http.getInstance(mContext).authenSigns()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // A non-200 reply is ignored without a toast; errors are only logged.
                    if (200 == bean.getStatus()) {
                        mView.authenSignsSuccess(bean.getData());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void fetchAuthenReport(String authenticationId) {
        addSubscribe(Http.getInstance(mContext).fetchAuthenReport(authenticationId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // Only status 200 delivers the report; otherwise the message is toasted.
                    if (200 == bean.getStatus()) {
                        mView.fetchAuthenReportSuceess(bean.getData());
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }
}
