/*
 * Drives the main login screen through server calls that run as Rx streams registered with
 * addSubscribe. Each stream shows the progress dialog on subscribe and dismisses it when a result
 * or error arrives. secVerify uses login data already held by DataUtils to resume a session
 * without a request, while the login methods save fresh data on status 200. Both paths share one
 * branch. User type 2 goes through toLoginIM, which signs into the chat SDK with a server-issued
 * signature before toCustomerService. Other users succeed only if their IM account contains
 * "_im_". The five-argument login adds a 302 branch that asks the view to bind a mobile.
 */
package com.velnetia.yihao.mvp.login.presenter;

import android.text.TextUtils;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.login.contract.LoginContract;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    public LoginPresenter() {
    }


    @Override
    public void secVerify() {
        // Reads the saved login data. If there is no data, or the token is empty, the method does
        // nothing and the view stays on the login screen.
        LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
        LogUtils.e(loginDatas != null ? "token:" + loginDatas.getToken() : "data is null");
        if (loginDatas != null && !TextUtils.isEmpty(loginDatas.getToken())) {
            // A resumed session follows the same user-type split as a fresh login but skips the
            // "_im_" check, so a user whose type is not 2 always reaches toLoginSuccess.
            if (2 == loginDatas.getUserinfo().getUser_type()) {
                toLoginIM(loginDatas.getUserinfo());
            } else {
                mView.toLoginSuccess();
            }

        }
    }

    @Override
    public List<String> getSpinnerTexts() {
        // Builds a new list on each call with six fixed entries in display order, so callers may
        // modify it without affecting later calls.
        List<String> texts = new ArrayList<>();
        texts.add("+86");
        texts.add("+87");
        texts.add("+132");
        texts.add("+162");
        texts.add("+45");
        texts.add("+63");
        return texts;
    }

    @Override
    public void toLoginIM(LoginBean.DataBean.UserinfoBean userinfoBean) {
        // Fetches the IM signature for the user's account. On status 200 the returned account and
        // sig sign in the chat SDK; on any other status the server message is toasted.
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
                                // The success callback sets the shared IM flag before routing the
                                // view to customer service.
                                Constants.isLoginIm = true;
                                LogUtils.e("登录成功，可以实行初始化");
                                mView.toCustomerService();
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // A failure here only logs and toasts. The dialog is already
                                // closed and no view outcome is called.
                                LogUtils.e("IM login error " + errorCode + ": " + errorMsg);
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
    public void toLogin(int type, String keyword, String pass) {
        // The pass argument goes into the fourth request argument, the same slot CodePresenter
        // uses for its code, and the third argument is always empty. A null or empty pass is sent
        // as "".
        addSubscribe(Http.getInstance(mContext).toLogin(type, keyword, "", TextUtils.isEmpty(pass) ? "" : pass)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    // Status 200 saves the response through DataUtils before branching. Any other
                    // status only toasts the server message.
                    if (200 == loginBeanResponeBean.getStatus()) {
                        DataUtils.saveLoginDatas(loginBeanResponeBean);
                        if (2 == loginBeanResponeBean.getData().getUserinfo().getUser_type()) {
                            toLoginIM(loginBeanResponeBean.getData().getUserinfo());
                        } else {
                            // For example, IM account "u42_im_7" leads to toLoginSuccess and "u42"
                            // leads to toLoginError.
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
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void toSendValidateCode(String mobile) {
        // Requests a code of type 2. The server message is toasted for every response, and only
        // status 200 also passes the code on to the view.
        addSubscribe(Http.getInstance(mContext).toSendValidateCode(2, mobile)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(loginBeanResponeBean.getMsg());
                    if (200 == loginBeanResponeBean.getStatus()) {
                        // The data is turned into a string and cut at its first dot. For example,
                        // "4821.0" becomes "4821", while "4821" passes unchanged.
                        String code = String.valueOf(loginBeanResponeBean.getData());
                        if (code.contains(".")) {
                            code = code.substring(0, code.indexOf('.'));
                        }
                        mView.SendCodeSuccess(code);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void toLogin(int type, String keyword, String pass, String code, String token) {
        // Sends all five values as given, without substituting empty strings as the shorter
        // overload does. This stream has no completion handler, so the dialog closes only in the
        // result or error handler.
        addSubscribe(Http.getInstance(mContext).toLogin(type, keyword, pass, code, token)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> mView.showProgressDialog())
                .subscribe(loginBeanResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == loginBeanResponeBean.getStatus()) {
                        DataUtils.saveLoginDatas(loginBeanResponeBean);
                        if (2 == loginBeanResponeBean.getData().getUserinfo().getUser_type()) {
                            toLoginIM(loginBeanResponeBean.getData().getUserinfo());
                        } else {
                            if (loginBeanResponeBean.getData().getUserinfo().getIm_account().contains("_im_")) {
                                mView.toLoginSuccess();
                            } else {
                                mView.toLoginError();
                            }

                        }
                    } else if (302 == loginBeanResponeBean.getStatus()) {
                        mView.toBindMobile();
                    } else {
                        ToastUitl.showLong(loginBeanResponeBean.getMsg());
                    }
                }, throwable -> {
                    // The cast relies on exceptionTransformer having wrapped the error as a
                    // ResponseThrowable.
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

}
