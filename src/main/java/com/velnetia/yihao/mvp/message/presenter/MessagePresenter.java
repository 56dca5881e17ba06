package com.velnetia.yihao.mvp.message.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.message.contract.MessageContract;
import com.velnetia.yihao.mvp.model.message.UnReadCountBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Fetches the unread counts for the three message categories.
 */
public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {
    @Inject
    public MessagePresenter() {
    }


    //消息管理
    @Override
    public void messageManage() {
        addSubscribe(Http.getInstance(mContext)
                .messageManag()
                .compose(RxUtil.<UnReadCountBean>rxSchedulers())
                .compose(RxUtil.<UnReadCountBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<UnReadCountBean>() {
                    @Override
                    public void accept(UnReadCountBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // The counts are passed in the order system, order, authentication. On a
                        // non-200 status or an error the view is not called, so any counts it
                        // already shows stay in place.
                        if (200 == bean.getStatus()) {
                            mView.unReadMessageCount(bean.getData().getSys_message(), bean.getData().getOrder_item(), bean.getData().getAuthentication());
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // A request error is only logged, and the progress dialog is hidden.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.dimissProgressDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dimissProgressDialog();
                    }
                }));
    }
}
