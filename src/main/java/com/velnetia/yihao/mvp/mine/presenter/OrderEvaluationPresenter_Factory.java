/*
 * Supplies OrderEvaluationPresenter to Dagger. create returns one shared factory, while get and
 * newInstance each return a new presenter made by the no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OrderEvaluationPresenter_Factory implements Factory<OrderEvaluationPresenter> {
  private static final OrderEvaluationPresenter_Factory INSTANCE = new OrderEvaluationPresenter_Factory();

  @Override
  public OrderEvaluationPresenter get() {
    return new OrderEvaluationPresenter();
  }

  public static OrderEvaluationPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderEvaluationPresenter newInstance() {
    return new OrderEvaluationPresenter();
  }
}
