/*
 * Loads text content for a web-view screen from one of two endpoints, either a live strategy page
 * or the user agreement. Both paths handle the response the same way: the data goes to showContext
 * on status 200, and any other status shows the server's message as a long toast. Each request
 * shows the progress dialog when subscribed and hides it on a result or an error.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.WebViewContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

public class WebViewPresenter extends RxPresenter<WebViewContract.View> implements WebViewContract.Presenter {

    @Inject
    public WebViewPresenter() {

    }


    @Override
    public void getLiveStrategy() {
        // The API interface is built on each call, and the subscription is kept by addSubscribe.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getLiveStrategy()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(webBean -> {
                    mView.dimissProgressDialog();
                    // Only status 200 passes the returned data to the view. Other statuses show a
                    // toast and leave the content unchanged.
                    if(200 == webBean.getStatus()){
                        mView.showContext(webBean.getData());
                    }else {
                        ToastUitl.showLong(webBean.getMsg());
                    }
                },throwable -> {
                    // Errors are logged and the dialog is closed, with nothing shown to the user.
                    LogUtils.e(throwable.getMessage());
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void getUserAgreement() {
        // Uses the same handling as getLiveStrategy, but calls the user agreement endpoint.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getUserAgreement()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(webBean -> {
                    mView.dimissProgressDialog();
                    if(200 == webBean.getStatus()){
                        mView.showContext(webBean.getData());
                    }else {
                        ToastUitl.showLong(webBean.getMsg());
                    }
                },throwable -> {
                    // Errors are only logged, and the dialog is closed.
                    LogUtils.e(throwable.getMessage());
                    mView.dimissProgressDialog();
                }));
    }
}
