/*
 * Runs the server calls for changing the bound phone number: sending a validation code, checking a
 * mobile and code, and binding a mobile with a code and a user token. Success is reported to the
 * view through a callback for each call. Failures are shown as toasts, except that the code
 * request also reports them through getCodeError. The calls are independent here, and the view
 * decides their order. Only toSendValidateCode and changeBindingMobile show a progress dialog.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.ChangePhoneContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

public class ChangePhonePresenter extends RxPresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    @Inject
    public ChangePhonePresenter() {
    }

    @Override
    public void toSendValidateCode(int type, String phone) {
        addSubscribe(Http.getInstance(mContext).toSendValidateCode(type,phone)
        .compose(RxUtil.rxSchedulers())
        .compose(RxUtil.exceptionTransformer())
        .doOnSubscribe(s -> mView.showProgressDialog())
                .subscribe(restBean -> {
                    mView.dimissProgressDialog();
                    // A non-200 status and a thrown error both end in getCodeError, so the view
                    // gets one failure callback for either case.
                    if (200 == restBean.getStatus()){
                        mView.getCodeSuccess();
                    }else {
                        mView.getCodeError();
                    }
                    // The server message is shown whatever the status, after the matching view
                    // callback.
                    ToastUitl.showLong(restBean.getMsg());
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                    mView.getCodeError();
                }));
    }

    @Override
    public void verifyBindingMobile(String mobile, String code) {
        addSubscribe(Http.getInstance(mContext).verifyBindingMobile(mobile,code)
        .compose(RxUtil.rxSchedulers())
        .compose(RxUtil.exceptionTransformer())
        .doOnSubscribe(s -> {})
        .subscribe(restBean -> {
            if (200 == restBean.getStatus()){
                mView.verifyBindingMobileSuccess();
            }else {
                ToastUitl.showLong(restBean.getMsg());
            }
        }, throwable -> {
            LogUtils.e(((ResponseThrowable) throwable).message);
            // The error message is both logged and shown to the user.
            ToastUitl.showLong(((ResponseThrowable) throwable).message);
        }, () -> {

        }));
    }

    @Override
    public void changeBindingMobile(String mobile, String code, String user_token) {
        addSubscribe(Http.getInstance(mContext).changeBindingMobile(mobile,code,user_token)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(s -> mView.showProgressDialog())
                .subscribe(restBean -> {
                    mView.dimissProgressDialog();
                    if (200 == restBean.getStatus()){
                        mView.changeBindingMobileSuccess();
                    }else {
                        ToastUitl.showLong(restBean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(((ResponseThrowable) throwable).message);
                }, () -> {
                    // The completion action closes the dialog again after the success handler
                    // already did.
                    mView.dimissProgressDialog();
                }));
    }
}
