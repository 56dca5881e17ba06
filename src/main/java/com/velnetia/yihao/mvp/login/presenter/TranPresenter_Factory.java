/*
 * Dagger factory for TranPresenter: create returns one shared stateless INSTANCE, and get and
 * newInstance each build a new presenter.
 */
package com.velnetia.yihao.mvp.login.presenter;

import dagger.internal.Factory;

public final class TranPresenter_Factory implements Factory<TranPresenter> {
  private static final TranPresenter_Factory INSTANCE = new TranPresenter_Factory();

  @Override
  public TranPresenter get() {
    return new TranPresenter();
  }

  public static TranPresenter_Factory create() {
    return INSTANCE;
  }

  public static TranPresenter newInstance() {
    return new TranPresenter();
  }
}
