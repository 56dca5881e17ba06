/*
 * Drives the code-login screen by running each server request as an Rx stream registered through
 * addSubscribe, which shows the progress dialog on subscribe and dismisses it on each result. A
 * successful login is stored through DataUtils and then branches. User type 2 continues into
 * toLoginIM, which fetches an IM signature and signs into the chat SDK before routing to customer
 * service. Any other user succeeds or fails by whether its IM account contains "_im_". A status
 * other than 200 is shown as a toast, and errors are logged and only close the dialog.
 */
package com.velnetia.yihao.mvp.login.presenter;

import android.text.TextUtils;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.login.contract.CodeContract;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.helper.ResponseThrowable;

import javax.inject.Inject;

public class CodePresenter extends RxPresenter<CodeContract.View> implements CodeContract.Presenter {
    @Inject
    public CodePresenter() {
    }

    @Override
    public void toLogin(int type, String keyword, String pass, String code) {
        // A null or empty code is replaced with "" before the request, so the code argument sent
        // is never null.
        addSubscribe(Http.getInstance(mContext).toLogin(type, keyword, pass, TextUtils.isEmpty(code) ? "" : code)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    // Only status 200 counts as a login. Every other status toasts the server
                    // message and leaves the view with no outcome callback.
                    if (200 == loginBeanResponeBean.getStatus()) {
                        DataUtils.saveLoginDatas(loginBeanResponeBean);
                        // User type 2 needs an IM session, so the flow continues asynchronously in
                        // toLoginIM. The view then hears back only through toCustomerService or a
                        // toast.
                        if (2 == loginBeanResponeBean.getData().getUserinfo().getUser_type()) {
                            toLoginIM(loginBeanResponeBean.getData().getUserinfo());
                        } else {
                            // Other users succeed only when their IM account contains "_im_". For
                            // example, account "u42_im_7" calls toLoginSuccess, while "u42" calls
                            // toLoginError.
                            if (loginBeanResponeBean.getData().getUserinfo().getIm_account().contains("_im_")) {
                                mView.toLoginSuccess();
                            } else {
                                mView.toLoginError();
                            }

                        }
                    } else {
                        ToastUitl.showLong(loginBeanResponeBean.getMsg());
                    }
                }, throwable -> {
                    // The cast relies on exceptionTransformer having turned the error into a
                    // ResponseThrowable.
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void toLoginIM(LoginBean.DataBean.UserinfoBean userinfoBean) {
        // Asks the server for an IM signature for the user's IM account. The account and sig
        // passed to the chat SDK come from this response, not from the input.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).getUserIMSig(userinfoBean.getIm_account())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(userSigBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == userSigBeanResponeBean.getStatus()) {
                        TxChatUtils.getInstance().toLogin(userSigBeanResponeBean.getData().getIm_account(), userSigBeanResponeBean.getData().getSig(), new TxChatUtils.OnTxChatCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // Marks IM as logged in on the shared Constants flag before the
                                // view moves to customer service.
                                Constants.isLoginIm = true;
                                LogUtils.e("登录成功，可以实行初始化");
                                mView.toCustomerService();
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // An IM sign-in failure only logs and toasts. The progress dialog
                                // is already dismissed and no view callback fires.
                                LogUtils.e(errorCode + ":" + errorMsg);
                                ToastUitl.showLong(errorMsg);
                            }
                        });
                    } else {
                        ToastUitl.showLong(userSigBeanResponeBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void toSendValidateCode(String mobile) {
        // Requests a code of type 2 for the given mobile. The server message is toasted whatever
        // the status, and nothing else reaches the view.
        addSubscribe(Http.getInstance(mContext).toSendValidateCode(2, mobile)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(loginBeanResponeBean.getMsg());
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }
}
