/*
 * Sends one request with the given state and passes the reply's data to the view on status 200; a
 * non-200 reply shows its message as a toast, and an error is only logged.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.contract.CertificateQueryContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

/**
 * Asks for the number of certificates issued, shown above the lookup field.
 */
public class CertificateQueryPresenter extends RxPresenter<CertificateQueryContract.View> implements CertificateQueryContract.Presenter {

    @Inject
    public CertificateQueryPresenter() {
    }

    @Override
    public void getAuthenReportNum(int state) {
        // state is forwarded to the request unchanged.
        addSubscribe(Http.getInstance(mContext).getAuthenReportNum(state)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        mView.getAuthenReportNumSuccess(bean.getData());
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }
}
