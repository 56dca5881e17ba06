/*
 * Fetches an authentication report for the number the view supplies and passes the first returned
 * entry to the view. A progress dialog is shown on subscribe and dismissed on termination as well
 * as in both handlers. Unlike the other presenters, it checks no status code, so any response with
 * a non-empty data list reaches the view.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.contract.IdentifyReportContract;
import com.velnetia.yihao.mvp.model.identify.FetchAuthenReportBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class IdentifyReportPresenter extends RxPresenter<IdentifyReportContract.View> implements IdentifyReportContract.Presenter {

    @Inject
    public IdentifyReportPresenter() {
    }

    @Override
    public void getReport() {
        addSubscribe(Http.getInstance(mContext)
                .fetchAuthenReport_02(mView.getAuthenNum())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .doOnTerminate(() -> mView.dimissProgressDialog())
                .subscribe(new Consumer<FetchAuthenReportBean>() {
                    @Override
                    public void accept(FetchAuthenReportBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Null or empty data leaves the view untouched, and only the first entry
                        // is used when there are several.
                        if (bean.getData() != null && bean.getData().size() != 0){
                            mView.getReportSuccess(bean.getData().get(0));
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                })
        );
    }



}
