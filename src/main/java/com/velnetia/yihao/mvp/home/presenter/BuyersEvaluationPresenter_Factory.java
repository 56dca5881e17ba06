/*
 * Dagger factory for BuyersEvaluationPresenter; create returns the single static factory, and get
 * or newInstance construct a new presenter each time, with no injected arguments.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class BuyersEvaluationPresenter_Factory implements Factory<BuyersEvaluationPresenter> {
  private static final BuyersEvaluationPresenter_Factory INSTANCE = new BuyersEvaluationPresenter_Factory();

  @Override
  public BuyersEvaluationPresenter get() {
    return new BuyersEvaluationPresenter();
  }

  public static BuyersEvaluationPresenter_Factory create() {
    return INSTANCE;
  }

  public static BuyersEvaluationPresenter newInstance() {
    return new BuyersEvaluationPresenter();
  }
}
