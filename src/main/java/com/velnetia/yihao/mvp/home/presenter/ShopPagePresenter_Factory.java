/*
 * Dagger factory for ShopPagePresenter: create() returns one shared stateless instance, and get()
 * and newInstance() each build a new presenter.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class ShopPagePresenter_Factory implements Factory<ShopPagePresenter> {
  private static final ShopPagePresenter_Factory INSTANCE = new ShopPagePresenter_Factory();

  @Override
  public ShopPagePresenter get() {
    return new ShopPagePresenter();
  }

  public static ShopPagePresenter_Factory create() {
    return INSTANCE;
  }

  public static ShopPagePresenter newInstance() {
    return new ShopPagePresenter();
  }
}
