/*
 * Runs the order detail screen's requests: loading the order, opening a customer-service chat, and
 * deleting, cancelling, confirming or re-addressing the order. Each method starts its own request
 * with the same chain. The request runs on RxUtil.rxSchedulers, maps errors through
 * exceptionTransformer, and shows the progress dialog on subscribe. Both the success and error
 * handlers close the dialog. A 200 status counts as success and fires the matching view callback,
 * while the server message is shown as a toast. The methods share no fields, only the inherited
 * view and context, so any one can be called without the others.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.mine.contract.OrderDetailContract;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.mvp.model.mine.OrderDetailBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {


    @Inject
    public OrderDetailPresenter() {

    }

    @Override
    public void getOrderDetail(String orderId) {
        // This call builds the LiveService API through Http.getHttp(...).createBaseApi, unlike the
        // other calls, which use the Http.getInstance helpers.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getOrderDetail(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        OrderDetailBean.DataBean data = bean.getData();
                        // A 200 response with null data closes the dialog but leaves the view
                        // untouched.
                        if (data != null) {
                            mView.setOrderDetail(data);
                        }
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void getOneService() {
        addSubscribe(Http
                .getInstance(mContext)
                .getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (200 == bean.getStatus()) {
                            // On a 200 status the chat screen opens with the service IM account
                            // and nickname returned by the server.
                            ChatKefuActivity.open(mContext, bean.getData().getService_im_account(), bean.getData().getNickname());
                        } else {
                            // On failure the toast shows the server message.
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                    }
                }));
    }

    @Override
    public void toDeleteOrder(String orderId) {
        addSubscribe(Http.getInstance(mContext)
                .toDeleteOrder(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    // The toast appears before the status check, so the server message shows on
                    // success and failure alike.
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        // Only a 200 status tells the view the order was deleted.
                        mView.toDeleteOrderSuccess();
                    }
                }, throwable -> mView.dimissProgressDialog()));
    }

    @Override
    public void toCancelOrder(String orderId) {
        addSubscribe(Http.getInstance(mContext)
                .toCancelOrder(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        // Only a 200 status reports the cancellation to the view.
                        mView.toCancelOrderSuccess();
                    }
                }, throwable -> mView.dimissProgressDialog()));
    }

    @Override
    public void orderConfirm(String orderId) {
        addSubscribe(Http.getInstance(mContext)
                .orderConfirm(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        // As with delete and cancel, the confirm callback fires only for status
                        // 200.
                        mView.orderConfirmSuccess();
                    }
                }, throwable -> mView.dimissProgressDialog()));
    }

    @Override
    public void changeOrderAddress(String orderId, String addressId) {
        addSubscribe(Http.getInstance(mContext)
                .changeOrderAddress(orderId, addressId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        // changeSuccess fires only on 200. Any other status shows just the server
                        // message.
                        mView.changeSuccess();
                    }
                }, throwable -> mView.dimissProgressDialog()));
    }
}
