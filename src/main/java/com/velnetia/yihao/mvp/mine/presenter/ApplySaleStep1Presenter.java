/*
 * Opens a customer-service chat that starts with an after-sale request message. goTokefuWithMsg
 * wraps the given text in the after-sale label and asks the server for one service account. On
 * status 200 it opens the chat screen with that account's IM account, its nickname and the
 * prepared message. Any other status shows the server message. An error closes the progress dialog
 * and logs the error message.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.mine.contract.ApplySaleStep1Contract;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 申请售后：联系客服
 */
public class ApplySaleStep1Presenter extends RxPresenter<ApplySaleStep1Contract.View> implements ApplySaleStep1Contract.Presenter {

    @Inject
    public ApplySaleStep1Presenter() {
    }

    @Override
    public void goTokefuWithMsg(String msg){
        // Example: msg "退货" gives "申请售后（退货）". The string is built once, before the request, and
        // the anonymous consumer captures it.
        String loadSedMsg = "申请售后（" + msg + "）";
        addSubscribe(Http.getInstance(mContext)
                .getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(s -> mView.showProgressDialog())
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // The dialog is closed before the status check, so it closes for both
                        // outcomes.
                        if (bean.getStatus() == 200){
                            ChatKefuActivity.open(mContext,bean.getData().getService_im_account(),bean.getData().getNickname(),loadSedMsg);
                        }else {
                            // On a non-200 status, the server message is shown.
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // The raw Consumer cast lets a handler typed for ResponseThrowable fill the
                    // Throwable error slot of subscribe.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                }));
    }
}
