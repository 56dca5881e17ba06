package com.velnetia.yihao.mvp.message.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.message.contract.SysMessageDetailContract;
import com.velnetia.yihao.mvp.model.identify.AddCommentForSomeTableBean;
import com.velnetia.yihao.mvp.model.message.SystemMessageBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SysMessageDetailPresenter extends RxPresenter<SysMessageDetailContract.View> implements SysMessageDetailContract.Presenter {
    @Inject
    public SysMessageDetailPresenter() {
    }

    /**
     * Loads the content of one message by id and type through the LiveService API. The data
     * reaches the view only when the status is 200.
     */
    @Override
    public void getMessageDetail(String id, String type) {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getMessageDetail(id, type)
                .compose(RxUtil.<SystemMessageBean>rxSchedulers())
                .compose(RxUtil.<SystemMessageBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        mView.showProgressDialog();
                    }
                }).subscribe(new Consumer<SystemMessageBean>() {
                    @Override
                    public void accept(SystemMessageBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (200 == bean.getStatus()) {
                            mView.setContentText(bean.getData());
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // There is no completion action, so the dialog is hidden only in the success
                    // consumer and in this error consumer.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.dimissProgressDialog();
                    }
                }));
    }

    /**
     * Posts a comment for the message with the given id. The first argument 0 and the last
     * argument 2 are fixed for this screen. No progress dialog is shown. refreshWebView is called
     * only when the status is 200, and any other status shows the server message.
     */
    @Override
    public void submitComment(String content, int id) {
        addSubscribe(Http.getInstance(mContext)
                .addCommentForSomeTable(0, content, id, 2)
                .compose(RxUtil.<AddCommentForSomeTableBean>rxSchedulers())
                .compose(RxUtil.<AddCommentForSomeTableBean>exceptionTransformer())
                .subscribe(new Consumer<AddCommentForSomeTableBean>() {
                    @Override
                    public void accept(AddCommentForSomeTableBean bean) throws Exception {
                        if (bean.getStatus() == 200) {
                            ToastUitl.showShort("留言成功");
                            SysMessageDetailPresenter.this.mView.refreshWebView();
                        } else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                    }
                }));
    }
}
