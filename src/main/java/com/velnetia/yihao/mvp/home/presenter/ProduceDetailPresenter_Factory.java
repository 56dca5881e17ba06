/*
 * Dagger factory for ProduceDetailPresenter: create() returns one shared stateless instance, and
 * both get() and newInstance() build a new presenter with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class ProduceDetailPresenter_Factory implements Factory<ProduceDetailPresenter> {
  private static final ProduceDetailPresenter_Factory INSTANCE = new ProduceDetailPresenter_Factory();

  @Override
  public ProduceDetailPresenter get() {
    return new ProduceDetailPresenter();
  }

  public static ProduceDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProduceDetailPresenter newInstance() {
    return new ProduceDetailPresenter();
  }
}
