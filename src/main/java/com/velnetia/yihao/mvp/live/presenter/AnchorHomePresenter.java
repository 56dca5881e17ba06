/*
 * Loads the header data for one anchor id and passes it to the view. A progress dialog is shown
 * while the request runs, and a toast with the server message appears when the status is not 200.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.AnchorHomeContract;
import com.velnetia.yihao.mvp.model.live.AnchorLiveHeadMesBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * @description: 主播首页
 */
public class AnchorHomePresenter extends RxPresenter<AnchorHomeContract.View> implements AnchorHomeContract.Presenter {

    @Inject
    public AnchorHomePresenter() {
    }

    /**
     * 获取主播首页数据
     */
    @Override
    public void getAnchorLiveHeadMes(int anchorId) {
        Disposable disposable = Http.getInstance(mContext).getAnchorLiveHeadMes(anchorId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(data -> {
                    mView.dimissProgressDialog();
                    if (200 == data.getStatus()) {
                        AnchorLiveHeadMesBean.DataBean bean = data.getData();
                        // A 200 response with no data body produces no view callback.
                        if (bean != null) {
                            mView.getAnchorLiveHeadMesSuccess(bean);
                        }
                    } else {
                        ToastUitl.showLong(data.getMsg());
                    }
                }, throwable -> {
                    // The cast assumes exceptionTransformer delivers errors as ResponseThrowable.
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> {
                    // A successful request also runs this completion handler, so
                    // dimissProgressDialog can be called twice per request.
                    mView.dimissProgressDialog();
                });
        // Registers the subscription with the RxPresenter base.
        addSubscribe(disposable);
    }


}
