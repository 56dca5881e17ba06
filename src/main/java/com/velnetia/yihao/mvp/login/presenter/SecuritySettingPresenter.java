/*
 * Drives the mobile-binding screen with three server calls. Each is an Rx stream registered
 * through addSubscribe that shows the progress dialog on subscribe and dismisses it on the result
 * or error. Sending a code moves the view to toWaitBind. Login either stores data and finishes, or
 * gets status 302 and requests binding. bindingMobile submits the number, code, passwords, invite
 * code and token. No call here signs into IM.
 */
package com.velnetia.yihao.mvp.login.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.login.contract.SecuritySettingContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import javax.inject.Inject;

public class SecuritySettingPresenter extends RxPresenter<SecuritySettingContract.View> implements SecuritySettingContract.Presenter {
    @Inject
    public SecuritySettingPresenter() {
    }

    @Override
    public void toSendValidateCode(String mobile) {
        // Uses code type 3, where the login presenters use 2. The message is toasted for every
        // response, and only status 200 calls toWaitBind.
        addSubscribe(Http.getInstance(mContext).toSendValidateCode(3, mobile)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(loginBeanResponeBean.getMsg());
                    if (200 == loginBeanResponeBean.getStatus()) {
                        mView.toWaitBind();
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void toLogin(int type, String keyword, String pass, String code, String token) {
        addSubscribe(Http.getInstance(mContext).toLogin(type, keyword, pass, code, token)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    // Unlike the other login presenters, status 200 saves the data and goes
                    // straight to toLoginSuccess, with no user-type or "_im_" check.
                    if (200 == loginBeanResponeBean.getStatus()) {
                        DataUtils.saveLoginDatas(loginBeanResponeBean);
                        mView.toLoginSuccess();
                    } else if (302 == loginBeanResponeBean.getStatus()) {
                        mView.toBindMobile();
                    } else {
                        ToastUitl.showLong(loginBeanResponeBean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void bindingMobile(String area_code, String mobile, String validate_code, String user_password, String confirm_user_password, String code_invite, String token) {
        // All seven values are passed through unchanged, so empty or mismatched passwords reach
        // the server as entered.
        addSubscribe(Http.getInstance(mContext).bindingMobile(area_code, mobile, validate_code, user_password, confirm_user_password, code_invite, token)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginResponseBean -> {
                    mView.dimissProgressDialog();
                    // Any status other than 200 sends the view back to toBindMobile without
                    // showing the server message. Errors only close the dialog.
                    if (200 == loginResponseBean.getStatus()) {
                        mView.toBindMobileSuccess();
                    } else {
                        mView.toBindMobile();
                    }

                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

}
