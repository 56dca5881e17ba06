/*
 * Dagger factory for IdentifyOnlinePresenter. create() returns the shared stateless INSTANCE, and
 * both get() and newInstance() return a new presenter each time they are called.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyOnlinePresenter_Factory implements Factory<IdentifyOnlinePresenter> {
  private static final IdentifyOnlinePresenter_Factory INSTANCE = new IdentifyOnlinePresenter_Factory();

  @Override
  public IdentifyOnlinePresenter get() {
    return new IdentifyOnlinePresenter();
  }

  public static IdentifyOnlinePresenter_Factory create() {
    return INSTANCE;
  }

  public static IdentifyOnlinePresenter newInstance() {
    return new IdentifyOnlinePresenter();
  }
}
