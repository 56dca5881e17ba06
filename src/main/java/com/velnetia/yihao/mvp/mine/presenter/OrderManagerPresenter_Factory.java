/*
 * Supplies OrderManagerPresenter through Dagger's Factory interface. create always returns the
 * single static factory, and get and newInstance each construct a fresh presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OrderManagerPresenter_Factory implements Factory<OrderManagerPresenter> {
  private static final OrderManagerPresenter_Factory INSTANCE = new OrderManagerPresenter_Factory();

  @Override
  public OrderManagerPresenter get() {
    return new OrderManagerPresenter();
  }

  public static OrderManagerPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderManagerPresenter newInstance() {
    return new OrderManagerPresenter();
  }
}
