/*
 * Dagger factory for ProductSearchPresenter: create() returns one shared stateless instance, and
 * get() and newInstance() each build a new presenter with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class ProductSearchPresenter_Factory implements Factory<ProductSearchPresenter> {
  private static final ProductSearchPresenter_Factory INSTANCE = new ProductSearchPresenter_Factory();

  @Override
  public ProductSearchPresenter get() {
    return new ProductSearchPresenter();
  }

  public static ProductSearchPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProductSearchPresenter newInstance() {
    return new ProductSearchPresenter();
  }
}
