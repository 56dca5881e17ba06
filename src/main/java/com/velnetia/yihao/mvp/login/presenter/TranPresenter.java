/*
 * Routes a user after app start or login and, for users whose user_type is 2, signs them into the
 * chat SDK before opening customer service. secVerify works only from stored data, while
 * toOneKeyLogin and toLogin call the server, save the login data on status 200, and then either
 * report to the view or chain into toLoginIM. toLoginIM fetches an IM signature and logs in to the
 * SDK with it. Each request is registered with addSubscribe, shows the progress dialog on
 * subscribe and dismisses it on both success and error. secVerify sets Constants.isOpenApp and a
 * successful IM login sets Constants.isLoginIm.
 */
package com.velnetia.yihao.mvp.login.presenter;

import android.text.TextUtils;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.login.contract.TranContract;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

public class TranPresenter extends RxPresenter<TranContract.View> implements TranContract.Presenter {
    @Inject
    public TranPresenter() {
    }

    @Override
    public void secVerify(String token) {
        // The argument is used as a Hawk key; only a stored non-null value under it lets the saved
        // login data be checked, otherwise the login page opens.
        if (Hawk.get(token) != null) {
            LoginBean.DataBean data = DataUtils.getLoginDatas();
            LogUtils.e(data != null ? ("token:" + data.getToken()) : "data is null");
            if (data != null) {
                if (TextUtils.isEmpty(data.getToken())) {
                    //跳转登录页
                    mView.toNext();
                } else {
                    // Set only when saved data holds a non-empty token, before the user_type
                    // split.
                    Constants.isOpenApp = true;

                    // user_type 2 goes through IM login and customer service; every other type
                    // reports one-key success with true. getUserinfo() must not be null here.
                    if (2 == data.getUserinfo().getUser_type()) {

                        toLoginIM(data.getUserinfo());


                    } else {
                        mView.toOneKeyLoginSuccess(true);
                    }
                }
            } else {
                //跳转登陆页
                mView.toNext();
            }
        } else {
            //跳转登陆页
            mView.toNext();
        }
    }

    @Override
    public void toOneKeyLogin(int source_type, String identify, int identify_type, String extra) {

        // A null or empty extra is sent as an empty string.
        addSubscribe(Http.getInstance(mContext)
                .toOneKeyLogin(source_type, identify, identify_type, TextUtils.isEmpty(extra) ? "" : extra)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(userBean -> {
                    mView.dimissProgressDialog();
                    // Only status 200 counts as success; any other status shows the server message
                    // and leaves the view where it is.
                    if (200 == userBean.getStatus()) {
                        DataUtils.saveLoginDatas(userBean);
                        if (2 == userBean.getData().getUserinfo().getUser_type()) {

                            toLoginIM(userBean.getData().getUserinfo());

                        } else {
                            // The flag passed to the view is whether im_account contains "_im_":
                            // "x_im_7" gives true, while null or "x7" gives false.
                            if (userBean.getData().getUserinfo().getIm_account() != null && userBean.getData().getUserinfo().getIm_account().contains("_im_")) {
                                mView.toOneKeyLoginSuccess(true);
                            } else {
                                mView.toOneKeyLoginSuccess(false);
                            }
                        }
                    } else {
                        ToastUitl.showLong(userBean.getMsg());
                    }
                }, (throwable) -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                })
        );
    }

    @Override
    public void toLoginIM(LoginBean.DataBean.UserinfoBean bean) {
        // Asks the server for an IM signature for the user's im_account; the SDK login below uses
        // the account and sig from this response, not from bean.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getUserIMSig(bean.getIm_account())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(userIMSigBean -> {
                    // The dialog closes before the SDK login starts, so none shows while it runs.
                    mView.dimissProgressDialog();
                    if (200 == userIMSigBean.getStatus()) {
                        TxChatUtils.getInstance().toLogin(userIMSigBean.getData().getIm_account(), userIMSigBean.getData().getSig(), new TxChatUtils.OnTxChatCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // The flag is set and customer service opens only on IM success.
                                // The error callback leaves the flag as it is.
                                Constants.isLoginIm = true;
                                LogUtils.e("登录成功，可以实行初始化");
                                //跳转客服系统
                                mView.toCustomerService();
                            }

                            @Override
                            public void onError(int errorCode, String errorInfo) {
                                // On SDK failure the user sees the error text and is sent to the
                                // login page.
                                LogUtils.e("IM login error:" + errorCode + " " + errorInfo);
                                ToastUitl.showLong(errorInfo);
                                //跳转登录页
                                mView.toNext();
                            }
                        });
                    } else {
                        // A non-200 signature response only shows a toast; no navigation happens.
                        ToastUitl.showLong(userIMSigBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    /**
     * Same flow as toOneKeyLogin with different outcomes: status 302 asks the view to bind a
     * mobile number, and for user types other than 2 the "_im_" check picks toLoginSuccess or
     * toLoginError.
     */
    public void toLogin(int type, String father_id, String user_id, String nick_name, String referrer_code) {
        addSubscribe(Http.getInstance(mContext)
                .toLogin(type, father_id, user_id, nick_name, referrer_code)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(userBean -> {
                    mView.dimissProgressDialog();
                    if (200 == userBean.getStatus()) {
                        DataUtils.saveLoginDatas(userBean);
                        if (2 == userBean.getData().getUserinfo().getUser_type()) {

                            toLoginIM(userBean.getData().getUserinfo());


                        } else {
                            if (userBean.getData().getUserinfo().getIm_account() != null && userBean.getData().getUserinfo().getIm_account().contains("_im_")) {
                                mView.toLoginSuccess();
                            } else {
                                mView.toLoginError();
                            }
                        }
                    } else if (302 == userBean.getStatus()) {
                        //绑定手机号
                        mView.toBindMobile();
                    } else {
                        ToastUitl.showLong(userBean.getMsg());
                    }
                }, (throwable) -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

}
