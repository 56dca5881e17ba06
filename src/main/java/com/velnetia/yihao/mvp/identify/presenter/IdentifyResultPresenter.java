/*
 * Loads the details of one authentication report, using the id the view supplies, and passes them
 * to initDataSuccess. A progress dialog is shown on subscribe and dismissed on termination and in
 * both handlers.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.contract.IdentifyResultContract;
import com.velnetia.yihao.mvp.model.mine.FetchAuthenReportDetailsBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class IdentifyResultPresenter extends RxPresenter<IdentifyResultContract.View> implements IdentifyResultContract.Presenter {

    @Inject
    public IdentifyResultPresenter() {
    }

    @Override
    public void initData() {
        addSubscribe(Http.getInstance(mContext)
                .fetchAuthenReportDetail(mView.getAuthenticationId())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .doOnTerminate(() -> mView.dimissProgressDialog())
                .subscribe(new Consumer<FetchAuthenReportDetailsBean>() {
                    @Override
                    public void accept(FetchAuthenReportDetailsBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Only status 200 reaches the view, and the data is not null-checked. Any
                        // other status shows the server message and leaves the screen unchanged.
                        if (bean.getStatus() == 200){
                            mView.initDataSuccess(bean.getData());
                        }else {
                            ToastUitl.showShort(bean.getMsg());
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
