/*
 * Supplies OrderQuestionCenterPresenter through Dagger's Factory interface. create always hands
 * out the one static factory, and get and newInstance each return a new presenter built with the
 * no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OrderQuestionCenterPresenter_Factory implements Factory<OrderQuestionCenterPresenter> {
  private static final OrderQuestionCenterPresenter_Factory INSTANCE = new OrderQuestionCenterPresenter_Factory();

  @Override
  public OrderQuestionCenterPresenter get() {
    return new OrderQuestionCenterPresenter();
  }

  public static OrderQuestionCenterPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderQuestionCenterPresenter newInstance() {
    return new OrderQuestionCenterPresenter();
  }
}
