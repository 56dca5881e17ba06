/*
 * Dagger factory that supplies BuycarPresenter: get and newInstance each build a new presenter
 * with its no-argument constructor, while create returns the one shared factory instance.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class BuycarPresenter_Factory implements Factory<BuycarPresenter> {
  private static final BuycarPresenter_Factory INSTANCE = new BuycarPresenter_Factory();

  @Override
  public BuycarPresenter get() {
    return new BuycarPresenter();
  }

  public static BuycarPresenter_Factory create() {
    return INSTANCE;
  }

  public static BuycarPresenter newInstance() {
    return new BuycarPresenter();
  }
}
