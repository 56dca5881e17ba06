/*
 * Fetches the order tab list on each getOrderTabList call and passes its data to the view. When
 * the status is not 200 it toasts the server message instead. No progress dialog is shown.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.OrderManagerContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

public class OrderManagerPresenter extends RxPresenter<OrderManagerContract.View> implements OrderManagerContract.Presenter {

    @Inject
    public OrderManagerPresenter() {
    }

    @Override
    public void getOrderTabList() {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getOrderTabList()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(orderTabBean -> {
                    if (200 == orderTabBean.getStatus()) {
                        mView.setTabContent(orderTabBean.getData());
                    } else {
                        ToastUitl.showLong(orderTabBean.getMsg());
                    }
                }, throwable -> ToastUitl.showLong(throwable instanceof ResponseThrowable
                        ? ((ResponseThrowable) throwable).message : throwable.getMessage())));
    }
}
