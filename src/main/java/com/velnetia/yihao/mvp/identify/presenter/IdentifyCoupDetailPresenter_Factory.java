/*
 * Dagger factory for IdentifyCoupDetailPresenter. create returns one shared static factory, while
 * get and newInstance each build a new presenter with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyCoupDetailPresenter_Factory
    implements Factory<IdentifyCoupDetailPresenter> {
  private static final IdentifyCoupDetailPresenter_Factory INSTANCE = new IdentifyCoupDetailPresenter_Factory();

  @Override
  public IdentifyCoupDetailPresenter get() {
    return new IdentifyCoupDetailPresenter();
  }

  public static IdentifyCoupDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static IdentifyCoupDetailPresenter newInstance() {
    return new IdentifyCoupDetailPresenter();
  }
}
