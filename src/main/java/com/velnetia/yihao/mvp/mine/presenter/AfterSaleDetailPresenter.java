/*
 * Runs an after-sale detail screen: loading a return's details, cancelling it, confirming it, and
 * opening a customer-service chat. getSalesReturnDetail and saleOrderConfirm call a LiveService
 * created from the Http instance, while cancelAfterSale and getOneService call Http.getInstance
 * directly. Every request shows the progress dialog on subscribe and dismisses it in its result
 * and error handlers, and none passes a completion handler. Cancelling and confirming both report
 * to the view through cancelAfterSaleSuccess.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.mine.contract.AfterSaleDetailContract;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.mvp.model.mine.SalesReturnDetailBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AfterSaleDetailPresenter extends RxPresenter<AfterSaleDetailContract.View>
                                      implements AfterSaleDetailContract.Presenter{

    @Inject
    public AfterSaleDetailPresenter() {
    }

    @Override
    public void getSalesReturnDetail(String id) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).getSalesReturnDetail(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    // Status 200 with non-null data fills the view, null data returns silently,
                    // and any other status shows the server message as a long toast.
                    if (200==bean.getStatus()){
                        SalesReturnDetailBean.DataBean data = bean.getData();
                        if (data==null){
                            return;
                        }
                        mView.setSalesReturnDetail(data);

                    }else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                },throwable -> {
                    // The same message is logged twice, once plain and once with the
                    // "AfterSaleDetail" prefix.
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    LogUtils.e( "AfterSaleDetail"+((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void cancelAfterSale(String id) {

        // Only the id is sent, with the fixed status argument 1; the waybill submit uses the same
        // call with 2 plus logistics fields.
        addSubscribe(Http.getInstance(mContext).changeSalesReturnStatus(id,1)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(new Consumer<BaseResponeBean>() {
                    @Override
                    public void accept(BaseResponeBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // The server message is toasted whatever the status, but
                        // cancelAfterSaleSuccess runs only on 200.
                        ToastUitl.showLong(bean.getMsg());
                        if (bean.getStatus()==200){
                            mView.cancelAfterSaleSuccess();
                        }
                     }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                     @Override
                     public void accept(ResponseThrowable throwable) throws Exception {
                         mView.dimissProgressDialog();
                         LogUtils.e(throwable.message);
                     }
                }));
    }

    /**
     * On 200 this opens the customer-service chat with the returned account and nickname, so
     * getData() must then be non-null. Otherwise the toast shows the server message.
     */
    @Override
    public void getOneService() {
        addSubscribe(Http.getInstance(mContext).getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean getOneServiceBean) throws Exception {
                        mView.dimissProgressDialog();
                        if (getOneServiceBean.getStatus() == 200){
                            ChatKefuActivity.open(mContext,getOneServiceBean.getData().getService_im_account(),getOneServiceBean.getData().getNickname());
                        }else {
                            ToastUitl.showShort(getOneServiceBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        // A failed lookup only dismisses the dialog and logs, so no chat opens and
                        // the user sees no message.
                        LogUtils.e( throwable.message);
                    }
                }));
    }

    @Override
    public void saleOrderConfirm(String id) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).saleOrderConfirm(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    // No status is checked here: the server message is toasted and
                    // cancelAfterSaleSuccess is called for any response that arrives.
                    mView.dimissProgressDialog();
                        ToastUitl.showLong(bean.getMsg());
                        mView.cancelAfterSaleSuccess();
                },throwable -> {
                    // On error the message is logged plain and then with the prefix, and the view
                    // is not notified beyond the dialog closing.
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    LogUtils.e( "AfterSaleDetail"+((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }
}
