/*
 * Dagger factory for IdentifyCoupPresenter. create returns a single static factory, and get or
 * newInstance each construct a fresh presenter.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyCoupPresenter_Factory implements Factory<IdentifyCoupPresenter> {
  private static final IdentifyCoupPresenter_Factory INSTANCE = new IdentifyCoupPresenter_Factory();

  @Override
  public IdentifyCoupPresenter get() {
    return new IdentifyCoupPresenter();
  }

  public static IdentifyCoupPresenter_Factory create() {
    return INSTANCE;
  }

  public static IdentifyCoupPresenter newInstance() {
    return new IdentifyCoupPresenter();
  }
}
