/*
 * Supplies OrderDetailPresenter to Dagger. create returns one shared factory, while get and
 * newInstance each construct a new presenter with no dependencies.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private static final OrderDetailPresenter_Factory INSTANCE = new OrderDetailPresenter_Factory();

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter();
  }

  public static OrderDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderDetailPresenter newInstance() {
    return new OrderDetailPresenter();
  }
}
