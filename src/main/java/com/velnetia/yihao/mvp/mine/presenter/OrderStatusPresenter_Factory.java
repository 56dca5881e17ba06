/*
 * Supplies OrderStatusPresenter through Dagger's Factory interface. create always returns the one
 * static factory, and get and newInstance each construct a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
  private static final OrderStatusPresenter_Factory INSTANCE = new OrderStatusPresenter_Factory();

  @Override
  public OrderStatusPresenter get() {
    return new OrderStatusPresenter();
  }

  public static OrderStatusPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderStatusPresenter newInstance() {
    return new OrderStatusPresenter();
  }
}
