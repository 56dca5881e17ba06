/*
 * Sends each outgoing message together with the conversation id taken from the view. The backend's
 * reply matters only when it fails: a non-200 status shows its message, and an error is logged.
 */
package com.velnetia.yihao.mvp.im.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.im.contract.ChatFragmentContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

/**
 * Reports each message the user sends in the chat to the backend, addressed to the conversation's
 * id. Only a failure is shown.
 */
public class ChatFragmentPresenter extends RxPresenter<ChatFragmentContract.IView> implements ChatFragmentContract.IPresenter {

    @Inject
    public ChatFragmentPresenter() {
    }

    @Override
    public void sendMsg(String message) {
        // With no conversation info nothing is sent and the user gets no feedback.
        if (mView.getInfo() == null) {
            return;
        }
        addSubscribe(Http.getInstance(mContext)
                .sendMsg(message, mView.getInfo().getId())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // A successful reply is ignored; only a non-200 status reaches the user as a
                    // toast.
                    if (bean.getStatus() != 200) {
                        ToastUitl.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }
}
