/*
 * Dagger factory for AfterSaleDetailPresenter: create() returns a single shared factory instance,
 * and get() and newInstance() each build a new presenter through its no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class AfterSaleDetailPresenter_Factory implements Factory<AfterSaleDetailPresenter> {
  private static final AfterSaleDetailPresenter_Factory INSTANCE = new AfterSaleDetailPresenter_Factory();

  @Override
  public AfterSaleDetailPresenter get() {
    return new AfterSaleDetailPresenter();
  }

  public static AfterSaleDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static AfterSaleDetailPresenter newInstance() {
    return new AfterSaleDetailPresenter();
  }
}
