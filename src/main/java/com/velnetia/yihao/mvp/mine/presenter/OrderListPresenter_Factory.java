/*
 * Supplies OrderListPresenter through Dagger's Factory interface. create always returns one shared
 * factory, while get and newInstance build a new presenter on each call.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private static final OrderListPresenter_Factory INSTANCE = new OrderListPresenter_Factory();

  @Override
  public OrderListPresenter get() {
    return new OrderListPresenter();
  }

  public static OrderListPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderListPresenter newInstance() {
    return new OrderListPresenter();
  }
}
