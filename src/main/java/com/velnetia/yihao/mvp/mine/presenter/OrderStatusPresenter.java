/*
 * Adds no methods or state to RxPresenter and is built through its injectable no-argument
 * constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.mine.contract.OrderStatusContract;

import javax.inject.Inject;

public class OrderStatusPresenter extends RxPresenter<OrderStatusContract.View> implements OrderStatusContract.Presenter {
    @Inject
    public OrderStatusPresenter() {
    }

}
