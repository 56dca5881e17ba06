/*
 * Dagger factory for AfterSaleListPresenter: one shared, stateless instance whose get and
 * newInstance each build a new presenter with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class AfterSaleListPresenter_Factory implements Factory<AfterSaleListPresenter> {
  private static final AfterSaleListPresenter_Factory INSTANCE = new AfterSaleListPresenter_Factory();

  @Override
  public AfterSaleListPresenter get() {
    return new AfterSaleListPresenter();
  }

  public static AfterSaleListPresenter_Factory create() {
    return INSTANCE;
  }

  public static AfterSaleListPresenter newInstance() {
    return new AfterSaleListPresenter();
  }
}
