/*
 * Supplies OrderConfirmPresenter objects through Dagger's Factory interface; create() always
 * returns the same shared factory, while get() and newInstance() each construct a new presenter
 * with no arguments.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private static final OrderConfirmPresenter_Factory INSTANCE = new OrderConfirmPresenter_Factory();

  @Override
  public OrderConfirmPresenter get() {
    return new OrderConfirmPresenter();
  }

  public static OrderConfirmPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderConfirmPresenter newInstance() {
    return new OrderConfirmPresenter();
  }
}
